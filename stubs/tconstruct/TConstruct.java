// Stand-in for TConstruct's main class (another mod's API), not TConstruct's code: its shared random.
package tconstruct;

import java.util.Random;

public class TConstruct
{
	public static Random random = new Random();
}
