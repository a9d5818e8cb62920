package wrecked;

import com.atsuishio.superbwarfare.client.renderer.entity.*;
import com.atsuishio.superbwarfare.data.vehicle.subdata.*;
import com.atsuishio.superbwarfare.entity.vehicle.*;
import com.atsuishio.superbwarfare.entity.vehicle.base.*;
import com.mojang.blaze3d.vertex.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.model.*;
import wrecked.api.*;
import wrecked.client.*;
import wrecked.config.*;
import wrecked.item.*;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

class WreckedTest {
    /**
     * Resolved from the gameDir system property; with that property unset, Path.of throws and the
     * class cannot load.
     */
    static final Path CONFIG = Path.of(System.getProperty("gameDir"), "config", "wrecked.toml");
    /**
     * JUnit builds a new instance for each test, so each test gets an empty level and events or
     * drops never carry over.
     */
    final ServerLevel level = new ServerLevel();
    /**
     * Replaced on every load with a new bus, so events posted later reach only the mod built last.
     */
    FMLJavaModLoadingContext context;

    @BeforeEach
    void load() throws Exception {
        // With null no file is written, so the mod starts from the file it creates itself, which
        // the first test reads.
        load(null);
    }

    void load(String toml) throws Exception {
        // Deleting first keeps a file from an earlier test from being read by the next mod
        // instance.
        Files.deleteIfExists(CONFIG);
        // createDirectories returns the parent folder, so the text lands at CONFIG before the mod
        // is built and reads it.
        if (toml != null) Files.writeString(Files.createDirectories(CONFIG.getParent()).resolve("wrecked.toml"), toml);
        context = new FMLJavaModLoadingContext();
        new Wrecked(context);
        // Posting the item registry event lets the mod register its cutter, which the player
        // helper then puts in hand.
        context.getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
    }

    /**
     * Registered once when the class loads; every helper vehicle has this id, the one the
     * blacklist test names.
     */
    static final EntityType TANK = type("superbwarfare:tank");

    /**
     * Each call registers a new 2 by 2 type, which is why each extra id is made inside the test
     * that needs it.
     */
    static EntityType type(String id) {
        var type = new EntityType(2, 2);
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.parse(id), type);
        return type;
    }

    static VehicleEntity vehicle(Level level) {
        var vehicle = new VehicleEntity(TANK, level);
        // Three blocks along z from the origin, inside the cutter's reach, which the reach test
        // puts between 5.9 and 6.1.
        vehicle.m_6034_(0, 0, 3);
        level.m_7967_(vehicle);
        return vehicle;
    }

    static VehicleEntity wreck(Level level) {
        var vehicle = vehicle(level);
        api(vehicle).wrecked$convertToWreck();
        return vehicle;
    }

    /**
     * A plain cast: it works only if the object's class implements IVehicleWreck at run time,
     * otherwise a ClassCastException ends the test.
     */
    static IVehicleWreck api(Object vehicle) {
        return (IVehicleWreck) vehicle;
    }

    /**
     * Loading this tag marks the vehicle as a wreck and sets its age at once, so it also turns an
     * intact vehicle into an aged wreck, as the render test does.
     */
    static void setAge(VehicleEntity vehicle, int age) {
        var tag = new CompoundTag();
        tag.m_128379_("Wrecked_IsWreck", true);
        tag.m_128405_("Wrecked_WreckAge", age);
        vehicle.m_7378_(tag);
    }

    /**
     * The player is added to the level, so level ticks reach it and carry on any use of the single
     * cutter in its main hand.
     */
    static LocalPlayer player(Level level) {
        var player = new LocalPlayer(level);
        player.m_21008_(MAIN_HAND, new ItemStack(Wrecked.CUTTER.get(), 1));
        level.m_7967_(player);
        return player;
    }

    static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    @Test
    void loadingCreatesTheConfigAndRegistersTheCutter() throws Exception {
        // The default file has autoRemoveOldWrecks on under General; the cutter's maximum damage
        // is 500, which the wear test counts down.
        assertTrue(Files.readString(CONFIG).contains("[General]\n\t# Should wrecks be removed after some time?\n\tautoRemoveOldWrecks = true"));
        assertEquals(500, ((CutterItem) Wrecked.CUTTER.get()).m_41462_());
    }

    @Test
    void theCutterGoesIntoTheToolsTabOnly() {
        // Each event collects its own entries, so posting one per tab shows where the cutter goes.
        var tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        var combat = new BuildCreativeModeTabContentsEvent(ResourceLocation.parse("minecraft:combat"));
        context.getModEventBus().post(tools);
        context.getModEventBus().post(combat);
        assertEquals(List.of(Wrecked.CUTTER.get()), tools.entries);
        assertEquals(List.of(), combat.entries);
    }

    @Test
    void theEditedConfigIsWhatTheModReads() throws Exception {
        load("[General]\nwreckLifetimeTicks = 1200\nwreckBlacklist = [\"superbwarfare:tank\"]\ncuttingSpeedMultiplier = 3.0\n"
                + "scrapPerVolume = 50\nautoRemoveOldWrecks = false\nspawnSmokeParticles = 1\n");
        assertEquals(1200, WreckConfig.WRECK_LIFETIME_TICKS.get());
        // The file says 50 but 8 is read back, the same 8 per volume the scrap count below relies
        // on, so that entry is not taken as written.
        assertEquals(8, WreckConfig.SCRAP_PER_VOLUME.get());
        // A 1 where a boolean belongs still reads as true.
        assertTrue(WreckConfig.SPAWN_SMOKE_PARTICLES.get());
        // 66 matches the 200 ticks a cut takes at the default multiplier in the wear test, divided
        // by 3.0 and rounded down.
        assertEquals(66, Wrecked.CUTTER.get().m_8105_(null));
        assertTrue(WreckConfig.isBlacklisted("superbwarfare:tank"));
        // Matching is by whole id: neither a prefix nor another id counts.
        assertFalse(WreckConfig.isBlacklisted("superbwarfare:tan") || WreckConfig.isBlacklisted("superbwarfare:drone"));
        var wreck = wreck(level);
        // Age 1300 is past the 1200-tick lifetime, yet with autoRemoveOldWrecks false the wreck
        // survives 20 more ticks.
        setAge(wreck, 1300);
        tick(level, 20);
        assertFalse(wreck.m_213877_());
    }

    /**
     * Uses its own level so the returned events hold this destruction alone; a Player right-clicks
     * first to ride as a passenger, the caller edits the destroy info after the radius is set to
     * 3, and the tick that sees zero health destroys the vehicle.
     */
    static List<String> destroy(Consumer<DestroyInfo> info, boolean crash) {
        var level = new ServerLevel();
        var vehicle = vehicle(level);
        new Player(level).rightClick(vehicle, MAIN_HAND);
        vehicle.computed().destroyInfo.explosionRadius = 3;
        info.accept(vehicle.computed().destroyInfo);
        vehicle.setCrash(crash);
        vehicle.health = 0;
        level.tick();
        // A second destroy after the tick; the callers' event lists show only one explosion, so
        // wrecking happens once.
        vehicle.destroy();
        assertTrue(api(vehicle).wrecked$isWreck() && vehicle.passengers.isEmpty());
        return level.events;
    }

    @Test
    void aDestroyedVehicleBecomesAWreckOnceUnlessBlacklisted() {
        // Passengers go first, then the explosion, which keeps blocks because explodeBlocks is
        // false, then the wreck's first smoke.
        assertEquals(List.of("passengers exploded [Player]", "custom explosion radius 3.0 damage 0.0 SMALL keepBlock",
                "particle f_123755_ x1", "particle low_health", "particle low_health"), destroy(info -> info.explodePassengers = true, false));
        // The drone is never added to a level; destroy removes it outright and it never becomes a
        // wreck.
        var drone = new VehicleEntity(type("superbwarfare:drone"), level);
        drone.destroy();
        assertTrue(drone.m_213877_());
        assertFalse(api(drone).wrecked$isWreck());
    }

    @Test
    void theDestroyInfoAndTheCrashFlagDecideTheExplosions() {
        // With the crash flag and crashPassengers both set, passengers crash instead of exploding,
        // and explodeBlocks drops keepBlock from the explosion.
        assertEquals(List.of("passengers crashed [Player]", "custom explosion radius 3.0 damage 0.0 SMALL"),
                destroy(info -> info.explodePassengers = info.crashPassengers = info.explodeBlocks = true, true).subList(0, 2));
        // The crash flag without crashPassengers still explodes the passengers.
        assertEquals("passengers exploded [Player]", destroy(info -> info.explodePassengers = true, true).get(0));
        // A radius of 0 gives no explosion and no passenger event, so the smoke particle comes
        // first.
        assertEquals("particle f_123755_ x1", destroy(info -> info.explosionRadius = 0, false).get(0));
    }

    @Test
    void anAircraftDestroyedInTheAirExplodesAgainOnLanding() {
        var grounded = vehicle(level);
        var flying = vehicle(level);
        // The airplane is on the ground when destroyed, the helicopter in the air; both still have
        // the helper's radius of 0 at that moment.
        grounded.computed().type = VehicleType.AIRPLANE;
        grounded.m_6853_(true);
        flying.computed().type = VehicleType.HELICOPTER;
        grounded.destroy();
        flying.destroy();
        // Raised after destroy, yet the landing explosion uses 5, so the radius is read when the
        // aircraft lands.
        flying.computed().destroyInfo.explosionRadius = 5;
        level.tick();
        // Landing on the next tick gives the explosion and removes the helicopter, whose type is
        // the tank id; the airplane, destroyed grounded with radius 0, logs nothing and stays.
        flying.m_6853_(true);
        level.tick();
        assertEquals(List.of("custom explosion radius 5.0 damage 0.0 SMALL keepBlock", "removed superbwarfare:tank"), level.events);
        assertFalse(grounded.m_213877_());
    }

    @Test
    void aWreckAgesOnTheServerAndIsRemovedPastItsLifetime() {
        var young = wreck(level);
        var old = wreck(level);
        var onClient = wreck(new Level(true));
        // Set so the test can show that ticking a wreck brings its power back to 0.
        young.m_20088_().m_135381_(VehicleEntity.POWER, 1.0F);
        // Trace: 71999 plus 20 ticks is 72019 and the wreck stays; the next tick brings 72020 and
        // removes it.
        setAge(old, 71999);
        tick(level, 20);
        // The client level ticks as well, but that wreck's age stays 0, so ageing happens on the
        // server only.
        onClient.m_9236_().tick();
        assertEquals(20, api(young).wrecked$getWreckAge());
        assertEquals(0, api(onClient).wrecked$getWreckAge());
        assertEquals(0.0F, young.getPower());
        assertFalse(old.m_213877_());
        level.tick();
        assertTrue(old.m_213877_());
    }

    @Test
    void aWreckRefusesInteractionAndIsNotAmphibious() {
        var intact = vehicle(level);
        var wreck = wreck(level);
        // An intact vehicle's interaction goes through to CONSUME on this server level, while a
        // wreck fails for a player with or without the cutter.
        assertEquals(CONSUME, intact.m_6096_(player(level), MAIN_HAND));
        assertTrue(intact.isAmphibious());
        assertEquals(FAIL, wreck.m_6096_(player(level), MAIN_HAND));
        assertEquals(FAIL, wreck.m_6096_(new Player(level), MAIN_HAND));
        assertFalse(wreck.isAmphibious());
    }

    @Test
    void theWreckStateIsSavedAndLoaded() {
        var wreck = wreck(level);
        var loaded = vehicle(level);
        var fresh = vehicle(level);
        // One tick ages the wreck to 1 before saving, so the loaded copy proves the age travelled
        // in the tag.
        level.tick();
        var tag = new CompoundTag();
        wreck.m_7380_(tag);
        loaded.m_7378_(tag);
        // An empty tag leaves the vehicle intact rather than failing.
        fresh.m_7378_(new CompoundTag());
        assertEquals(1, api(loaded).wrecked$getWreckAge());
        assertTrue(api(loaded).wrecked$isWreck());
        assertFalse(api(fresh).wrecked$isWreck());
    }

    @Test
    void wrecksSmokeForTheirFirstTicksAndOnlyIntactVehiclesSoundAlarms() {
        var wreck = wreck(level);
        var intact = vehicle(level);
        // Both vehicles are at zero health and warned in turn; the first four events and the
        // ninth, the no-health sound, are pinned.
        wreck.health = intact.health = 0;
        wreck.lowHealthWarning();
        intact.lowHealthWarning();
        var smoke = List.of("particle f_123755_ x1", "particle low_health", "particle low_health", "sound f_11907_");
        assertEquals(smoke, level.events.subList(0, 4));
        assertEquals("sound superbwarfare:no_health", level.events.get(8));
        // At age 151 a wreck's warning gives nothing, so smoke belongs to younger wrecks only.
        setAge(wreck, 151);
        level.events.clear();
        wreck.lowHealthWarning();
        assertEquals(List.of(), level.events);
        // With health 5 at tick count 10 the intact vehicle still plays no low-health sound.
        intact.health = 5;
        intact.f_19797_ = 10;
        intact.lowHealthWarning();
        assertFalse(level.events.contains("sound superbwarfare:low_health"));
    }

    @Test
    void aMortarExplodesInPlaceThenBecomesAWreck() {
        // Destroying twice gives one explosion, at the mortar's own position (1, 2, 3) with power
        // 0.0, and leaves a wreck.
        var mortar = new MortarEntity(type("superbwarfare:mortar"), level);
        mortar.m_6034_(1, 2, 3);
        mortar.destroy();
        mortar.destroy();
        assertEquals(List.of("explosion power 0.0 NONE at 1.0 2.0 3.0"), level.events);
        assertTrue(api(mortar).wrecked$isWreck());
    }

    @Test
    void otherCodeHandlesWrecksThroughTheApi() {
        var vehicle = wreck(level);
        var onClient = wreck(new Level(true));
        // One tick gives the wreck age 1, so the zero after restoring shows the age was reset.
        level.tick();
        api(vehicle).wrecked$restoreFromWreck();
        assertFalse(api(vehicle).wrecked$isWreck());
        assertEquals(0, api(vehicle).wrecked$getWreckAge());
        // On the client this call neither removes the wreck nor drops scrap.
        api(onClient).wrecked$destroyAndDropScrap();
        assertFalse(onClient.m_213877_());
        assertEquals(List.of(), onClient.m_9236_().drops);
    }

    /**
     * Uses the cutter as a player would and returns the result part of the holder.
     */
    static Object use(Player player) {
        return Wrecked.CUTTER.get().m_7203_(player.m_9236_(), player, MAIN_HAND).result();
    }

    @Test
    void theCutterStartsOnlyOnAWreckInReach() {
        var vehicle = vehicle(level);
        var player = player(level);
        assertEquals(PASS, use(player));
        api(vehicle).wrecked$convertToWreck();
        // At 6.1 blocks the wreck is out of reach and the cutter passes; at 5.9 it is in reach.
        vehicle.m_6034_(0, 0, 6.1);
        assertEquals(PASS, use(player));
        vehicle.m_6034_(0, 0, 5.9);
        // Yaw 0 faces +z toward the wreck; yaw 90 turns the view off it, so the use passes and
        // nothing starts.
        player.m_146922_(90);
        assertEquals(PASS, use(player));
        assertTrue(player.m_21211_().m_41619_());
        player.m_146922_(0);
        // Facing it again, the right-click starts using the very stack held in the main hand.
        assertEquals(CONSUME, player.rightClick(vehicle, MAIN_HAND));
        assertSame(player.m_21120_(MAIN_HAND), player.m_21211_());
    }

    @Test
    void cuttingWearsTheCutterEveryFifthTickUntilItBreaksAndDropsScrap() {
        var wreck = wreck(level);
        var player = player(level);
        var cutter = player.m_21120_(MAIN_HAND);
        player.rightClick(wreck, MAIN_HAND);
        // Wear lands every fifth tick: none after 4 ticks, one point and the cutting sound on the
        // 5th.
        tick(level, 4);
        assertEquals(0, cutter.m_41773_());
        level.tick();
        assertEquals(1, cutter.m_41773_());
        assertTrue(level.events.contains("sound f_11998_"));
        // Trace: 200 ticks in all give 200 / 5 = 40 damage, the cut ends, the wreck is removed and
        // its scrap drops, 64 nuggets first.
        tick(level, 195);
        assertEquals(40, cutter.m_41773_());
        assertTrue(wreck.m_213877_());
        assertEquals("64 minecraft:iron_nugget", level.drops.get(0).toString());

        // The holder is not added to the level, so each use tick is called by hand beside the
        // level tick with a new wreck present. From damage 40 to the maximum of 500 is 460 points,
        // at one per 5 ticks that is 460 × 5 = 2300 calls, so the stack must break on call 2300
        // and not before.
        var holder = new LocalPlayer(level);
        holder.m_21008_(MAIN_HAND, cutter);
        holder.m_6672_(MAIN_HAND);
        wreck(level);
        for (int i = 1; i <= 2300; i++) {
            level.tick();
            cutter.m_41720_().m_5929_(level, holder, cutter, 1);
            assertEquals(i == 2300, cutter.m_41619_());
        }
        assertTrue(level.events.contains("item broke in MAIN_HAND"));
    }

    @Test
    void onTheClientTheCutterSparksAndLookingAwayEndsTheUse() {
        var client = new Level(true);
        var player = player(client);
        // On the client a cutting tick gives four fire_star sparks and no wear; turning away on
        // the next tick ends the use.
        player.rightClick(wreck(client), MAIN_HAND);
        client.tick();
        assertEquals(Collections.nCopies(4, "particle fire_star"), client.events);
        player.m_146922_(90);
        client.tick();
        assertTrue(player.m_21211_().m_41619_());
        assertEquals(0, player.m_21120_(MAIN_HAND).m_41773_());
    }

    @Test
    void theScrapIsCountedByVolumeAndACutEndingOffTheWreckGivesNone() {
        var wreck = wreck(level);
        api(wreck).wrecked$getScrapItems();
        api(wreck).wrecked$getScrapItems();
        // Repeat calls give the same list; the 64 nuggets match the 2 by 2 by 2 box, volume 8,
        // times the 8 scrap per volume read in the config test.
        assertEquals("[64 minecraft:iron_nugget, 7 minecraft:iron_ingot]", api(wreck).wrecked$getScrapItems().toString());
        // A 0.1 box still yields one nugget.
        assertEquals("1 minecraft:iron_nugget", api(new VehicleEntity(new EntityType(0.1F, 0.1F), level)).wrecked$getScrapItems().get(0).toString());
        var player = player(level);
        player.m_146922_(90);
        var cutter = player.m_21120_(MAIN_HAND);
        // Finishing the use while looking away from any wreck drops nothing.
        cutter.m_41720_().m_5922_(cutter, level, player);
        assertEquals(List.of(), level.drops);
    }

    @Test
    void theCutterIsRepairedWithItsMaterialAndBrushes() {
        var cutter = Wrecked.CUTTER.get();
        // Of these two items only the first repairs the cutter; its use animation is the brush
        // one.
        assertTrue(cutter.m_6832_(null, new ItemStack(Items.f_42484_, 1)));
        assertFalse(cutter.m_6832_(null, new ItemStack(Items.f_42416_, 1)));
        assertEquals(UseAnim.BRUSH, cutter.m_6164_(null));
    }

    @Test
    void theHudShowsTheCuttingProgressOverAWreck() {
        // Overlays are registered on the mod bus before any render, so the cutting bar has a place
        // to draw.
        context.getModEventBus().post(new RegisterGuiOverlaysEvent());
        var client = new Level(true);
        var wreck = wreck(client);
        var minecraft = new Minecraft();
        var gui = new ForgeGui(minecraft);
        var hud = new GuiGraphics(854, 480);
        minecraft.f_91077_ = new EntityHitResult(wreck, null);
        minecraft.f_91074_ = player(client);
        minecraft.f_91074_.rightClick(wreck, MAIN_HAND);
        // This render at zero ticks draws nothing either, since the log is still empty at the
        // check below.
        gui.render(hud, 0);
        tick(client, 50);
        // Looking at an intact vehicle hides the bar.
        minecraft.f_91077_ = new EntityHitResult(vehicle(client), null);
        gui.render(hud, 0);
        assertEquals(List.of(), hud.m_280168_().log);
        minecraft.f_91077_ = new EntityHitResult(wreck, null);
        gui.render(hud, 0);
        // Both blits are placed from the 854 by 480 screen's centre (427, 240): the frame at x 427
        // + 80 and y 240 − 32, the green fill lower down and 14 high after 50 ticks.
        String bar = "blit superbwarfare:textures/overlay/heat_bar/heat_bar.png at ";
        assertEquals(List.of(bar + "507.0 208.0 size 9.25 58.25 colour ffffffff", bar + "509.5 251.5 size 2.25 14.0 colour ff00ff00"), hud.m_280168_().log);
    }

    @Test
    void wrecksAreDrawnAgainDarkerAsTheyAge() {
        var texture = ResourceLocation.parse("superbwarfare:textures/tank.png");
        var renderer = new VehicleRenderer<>(new EntityRendererProvider.Context(), new GeoModel<VehicleEntity>(texture));
        var vehicle = vehicle(level);
        var pose = new PoseStack();
        for (int age : new int[]{-1, 15, 40}) {
            if (age >= 0) setAge(vehicle, age);
            renderer.m_7392_(vehicle, 0, 0, pose, type -> null, 0);
        }
        String pass = "reRender " + RenderType.m_110473_(texture) + " colour 0.15 0.1 0.1 ";
        // The intact pass at age -1 adds no re-render, while ages 15 and 40 each add one with the
        // same tint and alpha 0.625 then 0.95.
        assertEquals(List.of(pass + "0.625", pass + "0.95"), pose.log.stream().filter(line -> line.startsWith("reRender")).toList());
    }
}
