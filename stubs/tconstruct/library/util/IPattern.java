// Stand-in for TConstruct's API IPattern (another mod's API), not TConstruct's code: marks an item
// that shapes a tool part (a pattern or cast).
package tconstruct.library.util;

public interface IPattern
{
}
