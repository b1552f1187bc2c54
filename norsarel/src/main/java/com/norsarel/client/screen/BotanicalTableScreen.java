/*
 * Draws a multi-page menu for the table at tablePos, with a grid of six buttons, five placeholder
 * pages, an options page and two confirmation pages; currentPage decides which is visible. Each
 * draw pass paints a 320x240 background placed at guiLeft and guiTop, then hands off to one page
 * routine chosen by currentPage. The press handler repeats the same button coordinates as the draw
 * routines, so a button that is moved must be changed in both places. Option values arrive through
 * the static updateOptionsFromServer, which writes into whichever BotanicalTableScreen is open.
 * Toggles and resets leave as BotanicalTableOptionsActionPacket messages on ModNetworking.CHANNEL.
 */
package com.norsarel.client.screen;

import com.norsarel.network.ModNetworking;
import com.norsarel.network.packet.BotanicalTableOptionsActionPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class BotanicalTableScreen extends Screen {
    /**
     * Panel size in pixels; the background texture is drawn at exactly this size and guiLeft and
     * guiTop centre it.
     */
    private static final int GUI_WIDTH = 320;
    private static final int GUI_HEIGHT = 240;

    /**
     * These sizes serve both as the drawn texture size and as the hit box in isMouseOver, so
     * drawing and clicking stay aligned.
     */
    private static final int BUTTON_WIDTH = 96;
    private static final int BUTTON_HEIGHT = 24;
    private static final int BACK_BUTTON_WIDTH = 72;
    private static final int BACK_BUTTON_HEIGHT = 24;
    private static final int WIDE_BUTTON_WIDTH = 272;
    private static final int WIDE_BUTTON_HEIGHT = 24;

    private static final ResourceLocation WIDE_BUTTON_NORMAL =
            new ResourceLocation("norsarel", "textures/gui/wide_button_normal.png");
    private static final ResourceLocation WIDE_BUTTON_HOVER =
            new ResourceLocation("norsarel", "textures/gui/wide_button_hover.png");


    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("norsarel", "textures/gui/botanical_table_gui.png");
    private static final ResourceLocation BUTTON_NORMAL_TEXTURE = new ResourceLocation("norsarel", "textures/gui/button_normal.png");
    private static final ResourceLocation BUTTON_HOVER_TEXTURE = new ResourceLocation("norsarel", "textures/gui/button_hover.png");
    private static final ResourceLocation BUTTON_LOCKED_TEXTURE = new ResourceLocation("norsarel", "textures/gui/button_locked.png");
    private static final ResourceLocation BUTTON_BACK_TEXTURE = new ResourceLocation("norsarel", "textures/gui/button_back.png");

    private static final ResourceLocation BUTTON_ARROW_LEFT_TEXTURE =
            new ResourceLocation("norsarel", "textures/gui/button_arrow_left.png");

    private static final ResourceLocation BUTTON_ARROW_RIGHT_TEXTURE =
            new ResourceLocation("norsarel", "textures/gui/button_arrow_right.png");

    /**
     * Held only to be returned by getTablePos; nothing in this class reads it otherwise.
     */
    private final BlockPos tablePos;

    /**
     * Each new screen object starts on the main grid, whatever page was open when an earlier
     * instance closed.
     */
    private Page currentPage = Page.MAIN;

    private int guiLeft;
    private int guiTop;

    /**
     * Starts true and is flipped locally on each click, then replaced by the server's value
     * whenever updateOptionsFromServer runs.
     */
    private boolean showSpawnBounds = true;
    private int highestUnlockedLevel = 1;
    private int setupStep = 0;
    /**
     * Null means no status line is drawn on the options page.
     */
    private Component statusMessage;

    public BotanicalTableScreen(BlockPos tablePos) {
        super(Component.m_237115_("gui.norsarel.title"));
        this.tablePos = tablePos;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Integer division centres the panel, e.g. f_96543_ of 480 gives (480 - 320) / 2 = 80; an
        // odd leftover pixel is dropped.
        this.guiLeft = (this.f_96543_ - GUI_WIDTH) / 2;
        this.guiTop = (this.f_96544_ - GUI_HEIGHT) / 2;
        // Action 0 asks the server for the current option values
        ModNetworking.CHANNEL.sendToServer(
                new BotanicalTableOptionsActionPacket(BotanicalTableOptionsActionPacket.REQUEST_STATE, false));
    }

    /**
     * Does nothing unless the Minecraft instance's f_91080_ currently holds a
     * BotanicalTableScreen, so a reply that arrives after the screen is replaced is ignored.
     */
    public static void updateOptionsFromServer(boolean showSpawnBounds, int level, int setupStep, int statusCode) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91080_ instanceof BotanicalTableScreen screen) {
            screen.showSpawnBounds = showSpawnBounds;
            // The stored level is never below 1, e.g. a server value of 0 or -3 is shown as 1.
            screen.highestUnlockedLevel = Math.max(1, level);
            screen.setupStep = setupStep;
            // 1 = bounds toggled, 2 = progress reset, 3 = spawn reset, anything else clears the message
            screen.statusMessage = switch (statusCode) {
                // The bounds message is worded from the showSpawnBounds value the server sent, not
                // from the value the client flipped locally.
                case BotanicalTableOptionsActionPacket.SET_SPAWN_VISIBILITY -> Component.m_237115_(showSpawnBounds
                        ? "gui.norsarel.options.status_bounds_enabled"
                        : "gui.norsarel.options.status_bounds_disabled");
                case BotanicalTableOptionsActionPacket.RESET_ALL_PROGRESS ->
                        Component.m_237115_("gui.norsarel.options.status_progress_reset");
                case BotanicalTableOptionsActionPacket.RESET_SPAWN ->
                        Component.m_237115_("gui.norsarel.options.status_spawn_reset");
                default -> null;
            };
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Background pieces are painted in order, so later calls draw on top of earlier ones; the
        // superclass call runs last.
        this.m_280273_(guiGraphics);

        drawGuiBackground(guiGraphics);



        // ALMANAC, SHOP, ADVENTURE, MINIGAMES and MISSIONS all reach renderSubPage through the
        // final else.
        if (this.currentPage == Page.MAIN) {
            renderMainPage(guiGraphics, mouseX, mouseY);
        } else if (this.currentPage == Page.OPTIONS) {
            renderOptionsPage(guiGraphics, mouseX, mouseY);
        } else if (this.currentPage == Page.CONFIRM_RESET_PROGRESS || this.currentPage == Page.CONFIRM_RESET_SPAWN) {
            renderConfirmationPage(guiGraphics, mouseX, mouseY);
        } else {
            renderSubPage(guiGraphics, mouseX, mouseY);
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void drawGuiBackground(GuiGraphics graphics) {
        graphics.m_280163_(
                GUI_TEXTURE,
                guiLeft,
                guiTop,
                0.0F,
                0.0F,
                GUI_WIDTH,
                GUI_HEIGHT,
                GUI_WIDTH,
                GUI_HEIGHT
        );
    }

    private void renderMainPage(GuiGraphics graphics, int mouseX, int mouseY) {
        // Two columns at offsets 34 and 190 and three rows 36 pixels apart; with 96x24 buttons
        // this leaves a 60-pixel gap between columns and 12 pixels between rows.
        int firstX = guiLeft + 34;
        int secondX = guiLeft + 190;

        int r1 = guiTop + 62;
        int r2 = guiTop + 98;
        int r3 = guiTop + 134;

        drawButton(graphics, mouseX, mouseY, firstX, r1, Component.m_237115_("gui.norsarel.almanac"), false);
        drawButton(graphics, mouseX, mouseY, secondX, r1, Component.m_237115_("gui.norsarel.shop"), false);

        drawButton(graphics, mouseX, mouseY, firstX, r2, Component.m_237115_("gui.norsarel.adventure"), false);
        drawButton(graphics, mouseX, mouseY, secondX, r2, Component.m_237115_("gui.norsarel.minigames"), false);

        drawButton(graphics, mouseX, mouseY, firstX, r3, Component.m_237115_("gui.norsarel.missions"), false);
        drawButton(graphics, mouseX, mouseY, secondX, r3, Component.m_237115_("gui.norsarel.options"), false);

        drawBackButton(graphics, mouseX, mouseY);
    }

    private void renderSubPage(GuiGraphics graphics, int mouseX, int mouseY) {
        Component title = switch (this.currentPage) {
            case ALMANAC -> Component.m_237115_("gui.norsarel.almanac");
            case SHOP -> Component.m_237115_("gui.norsarel.shop");
            case ADVENTURE -> Component.m_237115_("gui.norsarel.adventure");
            case MINIGAMES -> Component.m_237115_("gui.norsarel.minigames");
            case MISSIONS -> Component.m_237115_("gui.norsarel.missions");
            // Any page without its own case falls back to the general title key.
            default -> Component.m_237115_("gui.norsarel.title");
        };

        graphics.m_280653_(this.f_96547_, title, this.f_96543_ / 2, guiTop + 28, 0xFFFFFF);
        graphics.m_280653_(
                this.f_96547_,
                Component.m_237115_("gui.norsarel.coming_soon"),
                this.f_96543_ / 2,
                guiTop + 105,
                0xFFFFFF
        );

        drawBackButton(graphics, mouseX, mouseY);
    }

    private void renderOptionsPage(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280653_(
                this.f_96547_,
                Component.m_237115_("gui.norsarel.options"),
                this.f_96543_ / 2,
                guiTop + 28,
                0xFFFFFF
        );

        // The label reads the local showSpawnBounds, so it changes on the click itself, before any
        // server reply.
        var boundsLine = Component.m_237110_("gui.norsarel.options.spawn_bounds",
                Component.m_237115_(showSpawnBounds
                        ? "gui.norsarel.options.enabled"
                        : "gui.norsarel.options.disabled"));

        drawWideButton(graphics, mouseX, mouseY, guiLeft + 24, guiTop + 56, boundsLine);
        // Wide buttons start 24 pixels in and are 272 wide, leaving 24 pixels spare on each side
        // of the 320-wide panel.
        drawWideButton(graphics, mouseX, mouseY, guiLeft + 24, guiTop + 86,
                Component.m_237115_("gui.norsarel.options.reset_progress"));
        drawWideButton(graphics, mouseX, mouseY, guiLeft + 24, guiTop + 116,
                Component.m_237115_("gui.norsarel.options.reset_spawn"));

        graphics.m_280653_(
                this.f_96547_,
                Component.m_237110_("gui.norsarel.options.highest_unlocked_level", this.highestUnlockedLevel),
                this.f_96543_ / 2,
                guiTop + 150,
                0xFFFFFF
        );
        // The status line is drawn in yellow, below the level line.
        if (this.statusMessage != null) {
            graphics.m_280653_(this.f_96547_, this.statusMessage, this.f_96543_ / 2, guiTop + 171, 0xFFFF55);
        }

        drawBackButton(graphics, mouseX, mouseY);
    }

    private void renderConfirmationPage(GuiGraphics graphics, int mouseX, int mouseY) {
        // One routine serves both confirmation pages; only the title and description keys differ.
        boolean resetAllProgress = this.currentPage == Page.CONFIRM_RESET_PROGRESS;
        Component title = Component.m_237115_(resetAllProgress
                ? "gui.norsarel.options.confirm_reset_progress_title"
                : "gui.norsarel.options.confirm_reset_spawn_title");
        Component description = Component.m_237115_(resetAllProgress
                ? "gui.norsarel.options.confirm_reset_progress_description"
                : "gui.norsarel.options.confirm_reset_spawn_description");

        graphics.m_280653_(this.f_96547_, title, this.f_96543_ / 2, guiTop + 38, 0xFFFFFF);
        int y = guiTop + 72;
        // The description wraps at 284 pixels and each line is 12 pixels lower; lines start at
        // guiTop + 72, so five lines end before the buttons at guiTop + 132.
        for (FormattedCharSequence line : this.f_96547_.m_92923_(description, 284)) {
            graphics.m_280364_(this.f_96547_, line, this.f_96543_ / 2, y, 0xFFFFFF);
            y += 12;
        }

        // Confirm at offset 52 and cancel at 172 each leave 52 pixels to the panel edge, e.g. 172
        // + 96 = 268 and 320 - 268 = 52.
        drawButton(graphics, mouseX, mouseY, guiLeft + 52, guiTop + 132,
                Component.m_237115_("gui.norsarel.options.confirm"), false);
        drawButton(graphics, mouseX, mouseY, guiLeft + 172, guiTop + 132,
                Component.m_237115_("gui.norsarel.options.cancel"), false);
        drawBackButton(graphics, mouseX, mouseY);
    }

    private void drawButton(GuiGraphics graphics, int mouseX, int mouseY, int x, int y, Component text, boolean locked) {
        boolean hovered = isMouseOver(mouseX, mouseY, x, y, BUTTON_WIDTH, BUTTON_HEIGHT);
        // A locked button always shows the locked texture, even when the pointer is over it.
        ResourceLocation texture = locked
                ? BUTTON_LOCKED_TEXTURE
                : hovered
                ? BUTTON_HOVER_TEXTURE
                : BUTTON_NORMAL_TEXTURE;

        graphics.m_280163_(
                texture,
                x,
                y,
                0.0F,
                0.0F,
                BUTTON_WIDTH,
                BUTTON_HEIGHT,
                BUTTON_WIDTH,
                BUTTON_HEIGHT
        );

        // The label is centred horizontally and placed 8 pixels down inside the 24-pixel button.
        graphics.m_280653_(this.f_96547_, text, x + BUTTON_WIDTH / 2, y + 8, 0xFFFFFF);
    }


    private void drawWideButton(GuiGraphics graphics, int mouseX, int mouseY, int x, int y, Component text) {
        // Hover only swaps the texture here; the label colour stays white.
        boolean hovered = isMouseOver(mouseX, mouseY, x, y, WIDE_BUTTON_WIDTH, WIDE_BUTTON_HEIGHT);

        ResourceLocation texture = hovered
                ? WIDE_BUTTON_HOVER
                : WIDE_BUTTON_NORMAL;

        // The 96x24 texture is stretched over the full wide button area
        graphics.m_280411_(
                texture,
                x,
                y,
                WIDE_BUTTON_WIDTH,
                WIDE_BUTTON_HEIGHT,
                0.0F,
                0.0F,
                96,
                24,
                96,
                24
        );


        graphics.m_280653_(
                this.f_96547_,
                text,
                x + WIDE_BUTTON_WIDTH / 2,
                y + 8,
                0xFFFFFF
        );
    }

    private void drawBackButton(GuiGraphics graphics, int mouseX, int mouseY) {
        // Offset 124 plus half of 72 is 160, the panel's horizontal centre.
        int x = guiLeft + 124;
        int y = guiTop + 200;

        // On this button hover changes the label colour to yellow rather than the texture.
        boolean hovered = isMouseOver(mouseX, mouseY, x, y, BACK_BUTTON_WIDTH, BACK_BUTTON_HEIGHT);

        graphics.m_280163_(
                BUTTON_BACK_TEXTURE,
                x,
                y,
                0.0F,
                0.0F,
                BACK_BUTTON_WIDTH,
                BACK_BUTTON_HEIGHT,
                BACK_BUTTON_WIDTH,
                BACK_BUTTON_HEIGHT
        );

        graphics.m_280653_(
                this.f_96547_,
                Component.m_237115_("gui.norsarel.back"),
                x + BACK_BUTTON_WIDTH / 2,
                y + 8,
                hovered ? 0xFFFF55 : 0xFFFFFF
        );
    }

    /**
     * Bounds are half-open, e.g. with x = 100 and width 96, mouseX 100 is inside and 196 is not.
     */
    private boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        if (this.currentPage == Page.MAIN) {
            int firstX = guiLeft + 34;
            int secondX = guiLeft + 190;
            int r1 = guiTop + 62;
            int r2 = guiTop + 98;
            int r3 = guiTop + 134;

            // Each test recomputes the same offsets as renderMainPage; changing one without the
            // other would make the drawn buttons and their hit boxes disagree.
            if (isMouseOver(mouseX, mouseY, firstX, r1, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.ALMANAC;
                return true;
            }

            if (isMouseOver(mouseX, mouseY, secondX, r1, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.SHOP;
                return true;
            }

            if (isMouseOver(mouseX, mouseY, firstX, r2, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.ADVENTURE;
                return true;
            }

            if (isMouseOver(mouseX, mouseY, secondX, r2, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.MINIGAMES;
                return true;
            }

            if (isMouseOver(mouseX, mouseY, firstX, r3, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.MISSIONS;
                return true;
            }

            if (isMouseOver(mouseX, mouseY, secondX, r3, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.OPTIONS;
                // Entering options clears any leftover status so an old message is not shown
                // again.
                this.statusMessage = null;
                return true;
            }
        }

        if (this.currentPage == Page.OPTIONS) {
            if (isMouseOver(mouseX, mouseY, guiLeft + 24, guiTop + 56, WIDE_BUTTON_WIDTH, WIDE_BUTTON_HEIGHT)) {
                // The value is flipped before sending so the packet carries the new state and the
                // label updates at once.
                this.showSpawnBounds = !this.showSpawnBounds;
                this.statusMessage = null;
                // Action 1 toggles the spawn bounds display
                ModNetworking.CHANNEL.sendToServer(new BotanicalTableOptionsActionPacket(
                        BotanicalTableOptionsActionPacket.SET_SPAWN_VISIBILITY,
                        this.showSpawnBounds
                ));
                return true;
            }

            if (isMouseOver(mouseX, mouseY, guiLeft + 24, guiTop + 86, WIDE_BUTTON_WIDTH, WIDE_BUTTON_HEIGHT)) {
                this.currentPage = Page.CONFIRM_RESET_PROGRESS;
                return true;
            }

            if (isMouseOver(mouseX, mouseY, guiLeft + 24, guiTop + 116, WIDE_BUTTON_WIDTH, WIDE_BUTTON_HEIGHT)) {
                this.currentPage = Page.CONFIRM_RESET_SPAWN;
                return true;
            }
        }

        if (this.currentPage == Page.CONFIRM_RESET_PROGRESS || this.currentPage == Page.CONFIRM_RESET_SPAWN) {
            int confirmX = guiLeft + 52;
            int cancelX = guiLeft + 172;
            int confirmY = guiTop + 132;
            // After a confirm the page returns to options and the status is cleared; the server's
            // reply then fills in the result message.
            if (isMouseOver(mouseX, mouseY, confirmX, confirmY, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                // Action 2 resets progress, action 3 resets the spawn
                if (this.currentPage == Page.CONFIRM_RESET_PROGRESS) {
                    ModNetworking.CHANNEL.sendToServer(new BotanicalTableOptionsActionPacket(
                            BotanicalTableOptionsActionPacket.RESET_ALL_PROGRESS, false));
                } else {
                    ModNetworking.CHANNEL.sendToServer(new BotanicalTableOptionsActionPacket(
                            BotanicalTableOptionsActionPacket.RESET_SPAWN, false));
                }
                this.currentPage = Page.OPTIONS;
                this.statusMessage = null;
                return true;
            }
            // Cancel returns to options but keeps any existing status message.
            if (isMouseOver(mouseX, mouseY, cancelX, confirmY, BUTTON_WIDTH, BUTTON_HEIGHT)) {
                this.currentPage = Page.OPTIONS;
                return true;
            }
        }

        // The back button is tested on every page, after the page-specific buttons.
        int backX = guiLeft + 124;
        int backY = guiTop + 200;

        if (isMouseOver(mouseX, mouseY, backX, backY, BACK_BUTTON_WIDTH, BACK_BUTTON_HEIGHT)) {
            // On the main page back calls m_7379_; confirmation pages step back to options, and
            // every other page returns to the main grid.
            if (this.currentPage == Page.MAIN) {
                this.m_7379_();
            } else if (this.currentPage == Page.CONFIRM_RESET_PROGRESS || this.currentPage == Page.CONFIRM_RESET_SPAWN) {
                this.currentPage = Page.OPTIONS;
            } else {
                this.currentPage = Page.MAIN;
            }
            return true;
        }

        // A press on no button falls through to the superclass.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Exposes the position passed to the constructor.
     */
    public BlockPos getTablePos() {
        return this.tablePos;
    }

    /**
     * MAIN, OPTIONS and the two CONFIRM pages have their own draw routines; the other five share
     * renderSubPage.
     */
    private enum Page {
        MAIN,
        ALMANAC,
        SHOP,
        ADVENTURE,
        MINIGAMES,
        MISSIONS,
        OPTIONS,
        CONFIRM_RESET_PROGRESS,
        CONFIRM_RESET_SPAWN
    }
}
