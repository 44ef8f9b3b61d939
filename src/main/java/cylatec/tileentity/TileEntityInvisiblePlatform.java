package cylatec.tileentity;

/**
 * Marks an invisible platform: solid but not drawn, until the x-ray visor shows it as its
 * imitated block.
 */
public class TileEntityInvisiblePlatform extends TileEntityImitation
{
}
