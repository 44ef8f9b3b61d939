package cylatec.armor;

/**
 * The basic suit: only what every MetroidArmor gives.
 */
public class PowerSuit extends MetroidArmor
{
	public PowerSuit(ArmorMaterial material, int type)
	{
		// The 0 is passed to MetroidArmor as it stands.
		super(material, 0, type);
	}
	
	@Override
	public boolean usesModel()
	{
		// Inherited by every suit built on this one, so all of them draw with a model.
		return true;
	}
}
