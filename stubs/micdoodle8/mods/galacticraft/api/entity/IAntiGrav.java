// Stand-in for Galacticraft's API IAntiGrav (another mod's API), not Galacticraft's code: marks an
// entity that low gravity does not pull.
package micdoodle8.mods.galacticraft.api.entity;

public interface IAntiGrav
{
}
