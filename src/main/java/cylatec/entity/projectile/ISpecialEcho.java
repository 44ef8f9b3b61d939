package cylatec.entity.projectile;

/**
 * A projectile that decides for itself whether the echo visor shows it as an echo.
 */
public interface ISpecialEcho
{
	/** False hides the echo, so the projectile is drawn normally. */
	boolean doesEcho();
}
