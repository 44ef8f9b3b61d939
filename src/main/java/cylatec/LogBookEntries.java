package cylatec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cylatec.api.event.LogBookInitEvent;

import net.minecraftforge.common.MinecraftForge;

/**
 * Static tree of log book entries. Inner values are nested maps keyed by path segment, and leaves
 * are String resource paths.
 */
public class LogBookEntries {
	
	public static final String main = "Main.txt";
	
	/**
	 * Insertion order is kept, so getEntries lists entries in the order init added them.
	 */
	public static LinkedHashMap<String, Object> map = new LinkedHashMap();
	
	/**
	 * Must run before getEntries or MC3DataPlayer.getEntry, which both read this tree. Calling it
	 * again replaces the "inventory" and "research" categories but leaves keys added by listeners.
	 */
	public static void init() {
		// categ and map1 are reused. Each fresh map is put into its parent before it is filled.
		LinkedHashMap<String, Object> categ = new LinkedHashMap(), map1;
		map.put("inventory", categ);
		map1 = new LinkedHashMap();
		categ.put("suits", map1);
		map1.put("power", "inventory/suits/PowerSuit.txt");
		map1.put("varia", "inventory/suits/VariaSuit.txt");
		map1.put("gravity", "inventory/suits/GravitySuit.txt");
		map1.put("phazon", "inventory/suits/PhazonSuit.txt");
		map1.put("dark", "inventory/suits/DarkSuit.txt");
		map1.put("light", "inventory/suits/LightSuit.txt");
		map1.put("ped", "inventory/suits/PEDSuit.txt");
		map1.put("hazard", "inventory/suits/HazardSuit.txt");
		map1.put("energytank", "inventory/suits/EnergyTank.txt");
		map1 = new LinkedHashMap();
		categ.put("beams", map1);
		map1.put("power", "inventory/beams/PowerBeam.txt");
		map1.put("wave", "inventory/beams/WaveBeam.txt");
		map1.put("ice", "inventory/beams/IceBeam.txt");
		map1.put("plasma", "inventory/beams/PlasmaBeam.txt");
		map1.put("dark", "inventory/beams/DarkBeam.txt");
		map1.put("light", "inventory/beams/LightBeam.txt");
		map1.put("annihilator", "inventory/beams/AnnihilatorBeam.txt");
		map1.put("plasmamp3", "inventory/beams/PlasmaBeamMP3.txt");
		map1.put("nova", "inventory/beams/NovaBeam.txt");
		map1.put("hyperphazon", "inventory/beams/HyperBeamPhazon.txt");
		map1.put("hyperped", "inventory/beams/HyperBeamPED.txt");
		map1 = new LinkedHashMap();
		categ.put("upgrades", map1);
		map1.put("chargebeam", "inventory/upgrades/ChargeBeam.txt");
		map1.put("missile", "inventory/upgrades/Missile.txt");
		map1.put("nightvisor", "inventory/upgrades/NightVisor.txt");
		map1.put("thermalvisor", "inventory/upgrades/ThermalVisor.txt");
		map1.put("xrayvisor", "inventory/upgrades/XRayVisor.txt");
		map1.put("darkvisor", "inventory/upgrades/DarkVisor.txt");
		map1.put("echovisor", "inventory/upgrades/EchoVisor.txt");
		map1.put("commandvisor", "inventory/upgrades/CommandVisor.txt");
		map1.put("speedbooster", "inventory/upgrades/SpeedBooster.txt");
		map1.put("highjump", "inventory/upgrades/HighJump.txt");
		map1.put("spacejump", "inventory/upgrades/SpaceJump.txt");
		map1.put("missileexpansion", "inventory/upgrades/MissileExpansion.txt");
		map1 = new LinkedHashMap();
		categ.put("chargecombos", map1);
		map1.put("supermissile", "inventory/chargecombos/SuperMissile.txt");
		map1.put("wavebuster", "inventory/chargecombos/Wavebuster.txt");
		map1.put("icespreader", "inventory/chargecombos/IceSpreader.txt");
		map1.put("flamethrower", "inventory/chargecombos/Flamethrower.txt");
		map1.put("darkburst", "inventory/chargecombos/DarkBurst.txt");
		map1.put("sunburst", "inventory/chargecombos/SunBurst.txt");
		map1.put("sonicboom", "inventory/chargecombos/SonicBoom.txt");
		map1 = new LinkedHashMap();
		categ.put("morphball", map1);
		map1.put("morphball", "inventory/morphball/MorphBall.txt");
		map1.put("bomb", "inventory/morphball/Bombs.txt");
		map1.put("springball", "inventory/morphball/Springball.txt");
		map1.put("powerbomb", "inventory/morphball/PowerBombs.txt");
		map1.put("powerbombexpansion", "inventory/morphball/PowerBombExpansion.txt");
		categ = new LinkedHashMap();
		map.put("research", categ);
		map1 = new LinkedHashMap();
		categ.put("vehicles", map1);
		map1.put("gunship", "research/vehicles/GunShip.txt");
		// Posted last, so listeners receive the complete built-in tree and can add to it.
		MinecraftForge.EVENT_BUS.post(new LogBookInitEvent(map));
	}
	
	/**
	 * Returns dotted ids such as "inventory.suits.power", one per String leaf.
	 */
	public static List<String> getEntries() {
		List<String> entries = new ArrayList();
		addEntries("", entries, map);
		return entries;
	}
	
	/**
	 * Each nesting level appends "." to the prefix. Values that are neither String nor Map are
	 * skipped, and an empty map contributes nothing.
	 */
	private static void addEntries(String prefix, List<String> list, Map<String, Object> dir) {
		for (Map.Entry<String,Object> entry_ : dir.entrySet()) {
			Object entry = entry_.getValue();
			if (entry instanceof String) {
				list.add(prefix + entry_.getKey());
			}else 
				if (entry instanceof Map) {
					addEntries(prefix + entry_.getKey() + ".", list, (Map<String, Object>)entry);
				}
		}
	}
}
