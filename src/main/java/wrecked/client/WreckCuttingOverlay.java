/*
 * Client HUD overlay that draws a vertical progress bar to the right of the screen centre while
 * the player uses a CutterItem on an entity that reports itself as a wreck. Progress comes from
 * the cutter's m_8105_ value and the player's remaining use count, so the bar fills as the use
 * runs down; it is not drawn when either check fails.
 */
package wrecked.client;

import com.atsuishio.superbwarfare.client.RenderHelper;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

import wrecked.api.IVehicleWreck;
import wrecked.item.CutterItem;

public class WreckCuttingOverlay implements IGuiOverlay {
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("superbwarfare:textures/overlay/heat_bar/heat_bar.png");

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = gui.getMinecraft();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        ItemStack useStack = player.m_21211_();

        if (useStack.m_41720_() instanceof CutterItem cutter) {
            HitResult hitResult = mc.f_91077_;

            // The target comes from mc.f_91077_, not from the cutter's own ray, so the two checks
            // can disagree.
            if (hitResult instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof IVehicleWreck wreck && wreck.wrecked$isWreck()) {
                int maxDuration = cutter.m_8105_(useStack);
                int remaining = player.m_21212_();
                // With maxDuration 200 and remaining 150, progress is 50 / 200 = 0.25; when
                // remaining equals maxDuration, progress is 0 and no bar is drawn.
                float progress = (float) (maxDuration - remaining) / maxDuration;

                if (progress > 0) {
                    renderBar(guiGraphics, screenWidth, screenHeight, progress);
                }
            }
        }
    }

    private void renderBar(GuiGraphics guiGraphics, int screenWidth, int screenHeight, float progress) {
        PoseStack poseStack = guiGraphics.m_280168_();
        // This push is matched by the pop at the end, so the pose state is left as it was found.
        poseStack.m_85836_();

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int width = 16;
        int height = 64;

        // Позиция: центр экрана + смещение вправо
        int x = (screenWidth / 2) + 80;
        // The 16x64 frame is centred vertically, with its left edge 80 pixels right of centre: on
        // an 854x480 screen it starts at x 507, y 208.
        int y = (screenHeight - height) / 2;

        // Рамка
        RenderHelper.preciseBlit(guiGraphics, TEXTURE, x, y, 0, 0, 9.25F, 58.25F, width, height);

        // Внутренности (зеленый цвет)
        float barHeight = 56 * Mth.m_14036_(progress, 0, 1);
        int color = 0xFF00FF00; // Ярко-зеленый

        // Рисуем нижнюю часть, которая "растет"
        RenderHelper.blit(poseStack, TEXTURE, x + 2.5F, y + 1.5F + 56 - barHeight, 10.5F, 0, 2.25F, barHeight, width, height, color);

        poseStack.m_85849_();
    }
}
