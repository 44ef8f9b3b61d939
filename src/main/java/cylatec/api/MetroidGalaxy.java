package cylatec.api;

/**
 * A ship screen element that is a galaxy; the ship screen is built around the galaxy the player is
 * in.
 */
public abstract class MetroidGalaxy implements MetroidShipGuiElement
{
}
