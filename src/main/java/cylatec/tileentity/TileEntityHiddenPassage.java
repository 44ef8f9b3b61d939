package cylatec.tileentity;

/**
 * Marks a hidden passage: it looks like its imitated block but lets everything through, and the
 * x-ray visor shows it as the gap it is.
 */
public class TileEntityHiddenPassage extends TileEntityImitation
{
}
