/*
 * Holds the log book as a static tree. Top-level keys are categories, each holding subcategory
 * maps whose leaf values are text file path strings. init builds the built-in tree, then posts
 * LogBookInitEvent on the Forge event bus with the same map so listeners can add entries.
 * getEntries flattens the tree into dot-joined keys such as inventory.suits.power, the form that
 * MC3DataPlayer.getEntry and setEntry split on dots.
 */
package cylatec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cylatec.api.event.LogBookInitEvent;

import net.minecraftforge.common.MinecraftForge;

public class LogBookEntries {
	
	public static final String main = "Main.txt";
	
	/**
	 * Shared and mutable: init and event listeners fill it, and MC3DataPlayer.getEntry walks it,
	 * so it must be built before unlock state is queried. Values are either nested maps or String
	 * paths, and addEntries ignores anything else.
	 */
	public static LinkedHashMap<String, Object> map = new LinkedHashMap();
	
	/**
	 * A second call puts fresh maps under the same keys and drops whatever listeners had added
	 * under them. LinkedHashMap keeps those keys in their original positions.
	 */
	public static void init() {
		// categ and subcategory are reused. Each fresh map is put into its parent before it is
		// filled.
		LinkedHashMap<String, Object> categ = new LinkedHashMap(), subcategory;
		map.put("inventory", categ);
		subcategory = new LinkedHashMap();
		categ.put("suits", subcategory);
		subcategory.put("power", "inventory/suits/PowerSuit.txt");
		subcategory.put("varia", "inventory/suits/VariaSuit.txt");
		subcategory.put("gravity", "inventory/suits/GravitySuit.txt");
		subcategory.put("phazon", "inventory/suits/PhazonSuit.txt");
		subcategory.put("dark", "inventory/suits/DarkSuit.txt");
		subcategory.put("light", "inventory/suits/LightSuit.txt");
		subcategory.put("ped", "inventory/suits/PEDSuit.txt");
		subcategory.put("hazard", "inventory/suits/HazardSuit.txt");
		subcategory.put("energytank", "inventory/suits/EnergyTank.txt");
		subcategory = new LinkedHashMap();
		categ.put("beams", subcategory);
		subcategory.put("power", "inventory/beams/PowerBeam.txt");
		subcategory.put("wave", "inventory/beams/WaveBeam.txt");
		subcategory.put("ice", "inventory/beams/IceBeam.txt");
		subcategory.put("plasma", "inventory/beams/PlasmaBeam.txt");
		subcategory.put("dark", "inventory/beams/DarkBeam.txt");
		subcategory.put("light", "inventory/beams/LightBeam.txt");
		subcategory.put("annihilator", "inventory/beams/AnnihilatorBeam.txt");
		subcategory.put("plasmamp3", "inventory/beams/PlasmaBeamMP3.txt");
		subcategory.put("nova", "inventory/beams/NovaBeam.txt");
		subcategory.put("hyperphazon", "inventory/beams/HyperBeamPhazon.txt");
		subcategory.put("hyperped", "inventory/beams/HyperBeamPED.txt");
		subcategory = new LinkedHashMap();
		categ.put("upgrades", subcategory);
		subcategory.put("chargebeam", "inventory/upgrades/ChargeBeam.txt");
		subcategory.put("missile", "inventory/upgrades/Missile.txt");
		subcategory.put("nightvisor", "inventory/upgrades/NightVisor.txt");
		subcategory.put("thermalvisor", "inventory/upgrades/ThermalVisor.txt");
		subcategory.put("xrayvisor", "inventory/upgrades/XRayVisor.txt");
		subcategory.put("darkvisor", "inventory/upgrades/DarkVisor.txt");
		subcategory.put("echovisor", "inventory/upgrades/EchoVisor.txt");
		subcategory.put("commandvisor", "inventory/upgrades/CommandVisor.txt");
		subcategory.put("speedbooster", "inventory/upgrades/SpeedBooster.txt");
		subcategory.put("highjump", "inventory/upgrades/HighJump.txt");
		subcategory.put("spacejump", "inventory/upgrades/SpaceJump.txt");
		subcategory.put("missileexpansion", "inventory/upgrades/MissileExpansion.txt");
		subcategory = new LinkedHashMap();
		categ.put("chargecombos", subcategory);
		subcategory.put("supermissile", "inventory/chargecombos/SuperMissile.txt");
		subcategory.put("wavebuster", "inventory/chargecombos/Wavebuster.txt");
		subcategory.put("icespreader", "inventory/chargecombos/IceSpreader.txt");
		subcategory.put("flamethrower", "inventory/chargecombos/Flamethrower.txt");
		subcategory.put("darkburst", "inventory/chargecombos/DarkBurst.txt");
		subcategory.put("sunburst", "inventory/chargecombos/SunBurst.txt");
		subcategory.put("sonicboom", "inventory/chargecombos/SonicBoom.txt");
		subcategory = new LinkedHashMap();
		categ.put("morphball", subcategory);
		subcategory.put("morphball", "inventory/morphball/MorphBall.txt");
		subcategory.put("bomb", "inventory/morphball/Bombs.txt");
		subcategory.put("springball", "inventory/morphball/Springball.txt");
		subcategory.put("powerbomb", "inventory/morphball/PowerBombs.txt");
		subcategory.put("powerbombexpansion", "inventory/morphball/PowerBombExpansion.txt");
		// categ now points at a second top-level category, and the inventory tree stays reachable
		// through map.
		categ = new LinkedHashMap();
		map.put("research", categ);
		subcategory = new LinkedHashMap();
		categ.put("vehicles", subcategory);
		subcategory.put("gunship", "research/vehicles/GunShip.txt");
		// Posted last, so listeners receive the complete built-in tree, and any new keys they add
		// come after it in iteration order.
		MinecraftForge.EVENT_BUS.post(new LogBookInitEvent(map));
	}
	
	/**
	 * Returns a new list on each call, ordered by map insertion and built depth first. With only
	 * the built-ins, the first entry is inventory.suits.power and the last is
	 * research.vehicles.gunship.
	 */
	public static List<String> getEntries() {
		List<String> entries = new ArrayList();
		addEntries("", entries, map);
		return entries;
	}
	
	/**
	 * A String value adds prefix plus key as a leaf. A Map value recurses with the key and a dot
	 * appended to the prefix, so inventory then suits yields the prefix inventory.suits. before
	 * power. Category keys themselves are never added.
	 */
	private static void addEntries(String prefix, List<String> list, Map<String, Object> dir) {
		for (Map.Entry<String,Object> entry : dir.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof String) {
				list.add(prefix + entry.getKey());
			}else 
				if (value instanceof Map) {
					addEntries(prefix + entry.getKey() + ".", list, (Map<String, Object>)value);
				}
		}
	}
}
