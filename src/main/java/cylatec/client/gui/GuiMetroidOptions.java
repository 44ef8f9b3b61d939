/*
 * Client options screen that edits the mod's display settings on local copies and commits them
 * only when Done is pressed. The toggle fields are copied from the ClientProxy statics when the
 * screen is constructed. Each toggle button flips its copy and relabels itself, and the two
 * sliders hold their own values. Done copies everything back into ClientProxy, sends a config
 * packet to the server, unloads shaders if they were switched off, writes every setting to the
 * config file and saves it, then returns to the parent screen. Cancel returns without writing
 * anything.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.Main;
import cylatec.client.ClientProxy;
import cylatec.client.MetroidClientEventHandler;
import cylatec.networking.MetroidClientConfigPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

@SideOnly(Side.CLIENT)
public class GuiMetroidOptions extends GuiScreen
{
    /**
     * Screen shown again when Done or Cancel is pressed.
     */
    private GuiScreen parentGuiScreen;
    /**
     * Re-read in the init method so the title follows the current language each time the screen is
     * built.
     */
    protected String screenTitle = I18n.func_135052_a("options.mc3.options");
    private GameSettings guiGameSettings;
    private GuiSliderFloat hudOpa;
    private GuiSliderInt radarw;
    private GuiButton shaders;
    private GuiButton hud;
    private GuiButton radar;
    private GuiButton model;
    private GuiButton swap;
    private GuiButton models;
    private GuiButton icon;
    private GuiButton renderItems;
    /**
     * Working copies taken at construction; ClientProxy stays unchanged until Done, so Cancel
     * simply drops them.
     */
    private boolean useShaders = ClientProxy.useShaders;
    private boolean showHUD = ClientProxy.renderHUD;
    private boolean showRadar = ClientProxy.renderRadar;
    private boolean useModel = ClientProxy.useVariaModelMH;
    private boolean useModels = ClientProxy.useModels;
    private boolean swapBeam = ClientProxy.beamSwap;
    private boolean p2icon = ClientProxy.p2icon;
    private boolean showItems = ClientProxy.renderItems;

    public GuiMetroidOptions(GuiScreen parentScreen, GameSettings gameSettings)
    {
        this.parentGuiScreen = parentScreen;
        this.guiGameSettings = gameSettings;
    }

    /**
     * Rebuilds every button in two columns, left at centre minus 155 and right at centre plus 5,
     * each 150 wide, rows 24 apart. The list is cleared first so a rebuild does not duplicate
     * buttons. Toggle labels come from the kept fields, but both sliders are recreated from the
     * ClientProxy values, so slider moves not yet saved with Done are lost on a rebuild.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void func_73866_w_()
    {
        screenTitle = I18n.func_135052_a("options.mc3.options");
        field_146292_n.clear();
        // Opacity slider runs from 0 to 1, the same limits given to its config property on Done.
        field_146292_n.add(hudOpa = new GuiSliderFloat("options.mc3.hudOpa", 100, field_146294_l / 2 - 155, field_146295_m / 6 - 12, 0, 1, ClientProxy.hudopa));
        // Each toggle label is formatted with its current boolean, and the click handler reformats
        // it the same way after flipping.
        field_146292_n.add(shaders = new GuiButton(101, field_146294_l / 2 + 5, field_146295_m / 6 - 12, 150, 20, I18n.func_135052_a("options.mc3.shaders", useShaders)));
        field_146292_n.add(hud = new GuiButton(102, field_146294_l / 2 - 155, field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a("options.mc3.hud", showHUD)));
        field_146292_n.add(radar = new GuiButton(103, field_146294_l / 2 + 5, field_146295_m / 6 + 12, 150, 20, I18n.func_135052_a("options.mc3.radar", showRadar)));
        field_146292_n.add(model = new GuiButton(104, field_146294_l / 2 - 155, field_146295_m / 6 + 36, 150, 20, I18n.func_135052_a("options.mc3.model", useModel)));
        // Radar slider runs from 1 to 30, matching the limits of its config property.
        field_146292_n.add(radarw = new GuiSliderInt("options.mc3.radarw", 105, field_146294_l / 2 + 5, field_146295_m / 6 + 36, 1, 30, ClientProxy.radarW));
        field_146292_n.add(swap = new GuiButton(106, field_146294_l / 2 - 155, field_146295_m / 6 + 60, 150, 20, I18n.func_135052_a("options.mc3.swap", swapBeam)));
        field_146292_n.add(models = new GuiButton(107, field_146294_l / 2 + 5, field_146295_m / 6 + 60, 150, 20, I18n.func_135052_a("options.mc3.models", useModels)));
        field_146292_n.add(icon = new GuiButton(108, field_146294_l / 2 - 155, field_146295_m / 6 + 84, 150, 20, I18n.func_135052_a("options.mc3.icon", p2icon)));
        field_146292_n.add(renderItems = new GuiButton(109, field_146294_l / 2 + 5, field_146295_m / 6 + 84, 150, 20, I18n.func_135052_a("options.mc3.showitems", showItems)));

        // Ids 200 and 201 are the only ones that leave the screen; every other id returns inside
        // the switch.
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 155, field_146295_m / 6 + 168, 150, 20, I18n.func_135052_a("gui.done")));
        field_146292_n.add(new GuiButton(201, field_146294_l / 2 + 5, field_146295_m / 6 + 168, 150, 20, I18n.func_135052_a("gui.cancel")));

    }

    /**
     * Dispatches on button id: toggle ids flip their copy and return early, while only Done and
     * Cancel leave the switch and reach the screen change at its end.
     */
    protected void func_146284_a(GuiButton button)
    {
        // Clicks on a button that is not enabled are ignored.
        if (!button.field_146124_l)
        {
            return;
        }
        else
        {
            switch(button.field_146127_k)
            {
                case 200: // Done
                    // Slider values are read here, at commit time, rather than tracked on each
                    // drag.
                    ClientProxy.hudopa = this.hudOpa.value;
                    ClientProxy.useShaders = this.useShaders;
                    ClientProxy.renderHUD = this.showHUD;
                    ClientProxy.renderRadar = this.showRadar;
                    ClientProxy.useVariaModelMH = this.useModel;
                    ClientProxy.radarW = this.radarw.value;
                    ClientProxy.beamSwap = this.swapBeam;
                    ClientProxy.useModels = this.useModels;
                    ClientProxy.p2icon = this.p2icon;
                    ClientProxy.renderItems = this.showItems;
                    // Sent after the ClientProxy fields are assigned, so the packet is built from
                    // the new settings.
                    Main.network.sendToServer(MetroidClientConfigPacket.getConfigPacket());
                    // Only the off case is acted on here; turning shaders on just sets the flag.
                    if (!this.useShaders) // remove shaders.
                        MetroidClientEventHandler.unloadShaders();

                    // Each get returns the property, creating it with the given default and
                    // description if absent, and set overwrites it with the chosen value; nothing
                    // reaches disk until save below.
                    ClientProxy.config.get("Options", "HUD Opacity", 0.5D, "Opacity of the HUD (does not affect the helmet areas of the HUD).").setMinValue(0.0D).setMaxValue(1.0D).set(this.hudOpa.value);
                    ClientProxy.config.get("Options", "Use shaders", true, "Should Metroid Cubed 3 use it's internal shaders?").set(this.useShaders);
                    ClientProxy.config.get("Options", "HUDdefault", true, "determines whether the visor HUD is visible or not when you first join a world after launch.").set(this.showHUD);
                    ClientProxy.config.get("Options", "HUDradar", true, "determines whether the Radar is visible on the HUD.").set(this.showRadar);
                    ClientProxy.config.get("Options", "variamodel", false, "Use the Varia/Gravity/Phazon Suit model created by Pixel_Crafter?").set(this.useModel);
                    ClientProxy.config.get("Options", "radar width", 15, "Radius of the radar (on the screen).").setMinValue(1).setMaxValue(30).set(this.radarw.value);
                    ClientProxy.config.get("Options", "BeamSwap", false, "Swap the functions of use/attack for the beam.").set(this.swapBeam);
                    ClientProxy.config.get("Options", "usemodels", true, "Use custom armor models?").set(this.useModels);
                    ClientProxy.config.get("Options", "p2icon", true, "Use the Metroid Prime 2 powerbeam icon").set(this.p2icon);
                    ClientProxy.config.get("Options", "PipeItems", true, "should items inside item pipes be rendered?").set(this.showItems);
                    ClientProxy.config.save();
                // Done has no break, so it falls through to here and, like Cancel, leaves the
                // switch to return to the parent screen.
                case 201: // Cancel
                    break;
                case 101: // Shaders
                    // The assignment inside the call flips the field first, so the label shows the
                    // new value: a true field becomes false and the button is relabelled with
                    // false.
                    shaders.field_146126_j = I18n.func_135052_a("options.mc3.shaders", useShaders = !useShaders);
                    return;
                case 102: // HUD.
                    hud.field_146126_j = I18n.func_135052_a("options.mc3.hud", showHUD = !showHUD);
                    return;
                case 104: // Varia Model
                    model.field_146126_j = I18n.func_135052_a("options.mc3.model", useModel = !useModel);
                    return;
                case 106: // Beam swap
                    swap.field_146126_j = I18n.func_135052_a("options.mc3.swap", swapBeam = !swapBeam);
                    return;
                case 107: // Armor models
                    models.field_146126_j = I18n.func_135052_a("options.mc3.models", useModels = !useModels);
                    return;
                case 103: // Radar.
                    radar.field_146126_j = I18n.func_135052_a("options.mc3.radar", showRadar = !showRadar);
                    return;
                case 108: // Power 2 Icon
                    icon.field_146126_j = I18n.func_135052_a("options.mc3.icon", p2icon = !p2icon);
                    return;
                case 109: // show Items
                    renderItems.field_146126_j = I18n.func_135052_a("options.mc3.showitems", showItems = !showItems);
                    return;
                default: // sliders keep the screen open
                    return;
            }
            // Reached only by Done and Cancel; replaces this screen with the parent.
            field_146297_k.func_147108_a(parentGuiScreen);
        }
    }

    /**
     * Draws the background first, then the title centred at y 5 in white (0xFFFFFF), and lets the
     * superclass draw the buttons on top.
     */
    public void func_73863_a(int par1, int par2, float par3)
    {
        func_146276_q_();
        func_73732_a(this.field_146289_q, screenTitle, this.field_146294_l / 2, 5, 16777215);
        super.func_73863_a(par1, par2, par3);
    }
}
