package cylatec.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The ship screen's elements in registering order; the index is what the travel and payload
 * messages carry, so both sides must register the same elements in the same order.
 */
public class MetroidGalaxyRegistry
{
	/**
	 * The list only grows; an element's index never changes once given.
	 */
	private static final List<MetroidShipGuiElement> elements = new ArrayList<MetroidShipGuiElement>();
	
	/** Returns the element's index. */
	public static int registerElement(MetroidShipGuiElement element)
	{
		elements.add(element);
		// The first element registered gets index 0.
		return elements.size() - 1;
	}
	
	public static int registeredElements()
	{
		return elements.size();
	}
	
	public static MetroidShipGuiElement getElement(int index)
	{
		// An index outside 0..registeredElements()-1 throws IndexOutOfBoundsException, so check it
		// first.
		return elements.get(index);
	}
}
