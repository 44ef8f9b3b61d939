package cylatec.api.entity;

/**
 * An entity that decides itself whether a heat dimension hurts it.
 */
public interface IEntityNether
{
	/**
	 * True when heat dimension damage applies; false spares the entity.
	 */
	boolean takeDamageInNether();
}
