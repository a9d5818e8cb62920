/*
 * Contract a vehicle entity exposes so the renderer, overlay and cutter can test, age and scrap a
 * wreck; auto-removal defaults to off.
 */
package wrecked.api;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IVehicleWreck {

    boolean wrecked$isWreck();

    void wrecked$convertToWreck();

    void wrecked$restoreFromWreck();

    List<ItemStack> wrecked$getScrapItems();

    void wrecked$destroyAndDropScrap();

    int wrecked$getWreckAge();

    default boolean wrecked$shouldAutoRemove() {
        return false;
    }
}
