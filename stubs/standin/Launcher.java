// Stand-in for the game, not its code: loads the mod as Forge would, then lands hits with a held item.
package standin;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.norrebex.critmod.CritManager;
import com.norrebex.critmod.DisableJumpCrit;
import com.norrebex.critmod.TooltipHandler;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    private static Object mod;

    /** Loads the mod once, as Forge does: build it, subscribers, common config, registries, common setup. */
    public static synchronized void load(Path gameDir) throws ReflectiveOperationException {
        if (mod != null)
            return;
        FMLPaths.setGameDir(gameDir);
        ModLoadingContext.get().setActiveModId(DisableJumpCrit.class.getAnnotation(Mod.class).value());
        mod = DisableJumpCrit.class.getDeclaredConstructor().newInstance();
        // Forge finds subscriber classes by scanning annotations; here each class is named by
        // hand.
        MinecraftForge.EVENT_BUS.register(CritManager.class);
        MinecraftForge.EVENT_BUS.register(TooltipHandler.class);
        ModLoadingContext.get().loadConfigs();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge posts one RegisterEvent per registry; here a single post fills every registry.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
    }

    /** A sword, axe or trident by its id, else a plain item, registered under that id. */
    public static Item registerItem(String itemId) {
        ResourceLocation id = new ResourceLocation(itemId);
        // The game defines each item in code; here its class comes only from the id, so an id such
        // as foo:bar_sword gives a sword.
        Item item = id.path().endsWith("_sword") ? new SwordItem()
                : id.path().endsWith("_axe") ? new AxeItem()
                : id.toString().equals("minecraft:trident") ? new TridentItem() : new Item();
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }

    /** Arguments: the held item's id, then enchantment=level pairs. */
    public static void main(String[] args) throws ReflectiveOperationException {
        if (args.length == 0) {
            System.out.println("Arguments: <item id> [<enchantment id>=<level> ...]");
            return;
        }
        load(Path.of("run"));
        ItemStack stack = new ItemStack(registerItem(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(pair[0]));
            if (enchantment == null)
                throw new IllegalArgumentException("Unknown enchantment: " + pair[0]);
            stack.enchant(enchantment, Integer.parseInt(pair[1]));
        }

        ServerLevel level = new ServerLevel();
        Player player = new Player(level, 0, 64, 0);
        player.setAttribute(Attributes.f_22281_, 8);
        player.setItemInHand(stack);
        LivingEntity target = new LivingEntity(level, 2, 64, 0);
        List<LivingEntity> bystanders = new ArrayList<>();
        for (int distance : new int[] { 1, 3, 6 })
            bystanders.add(new LivingEntity(level, 2, 64, distance));

        List<Component> tooltip = new ArrayList<>(List.of(Component.m_237113_(args[0])));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, tooltip));
        System.out.println("Tooltip:");
        tooltip.forEach(line -> System.out.println("  " + line));

        for (int hit = 1; hit <= 5; hit++, level.gameTime += 20) {
            int particlesBefore = level.particles;
            CriticalHitEvent event = new CriticalHitEvent(player, target, 1.0f);
            MinecraftForge.EVENT_BUS.post(event);
            System.out.printf("Hit %d at tick %d: %s, damage modifier %.2f%n", hit, level.gameTime,
                    event.getResult() == Event.Result.ALLOW ? "crit" : "no crit", event.getDamageModifier());
            for (MobEffectInstance effect : player.getActiveEffects())
                System.out.printf("  effect %s: %d ticks, amplifier %d%n", effect.effect().name(), effect.duration(),
                        effect.amplifier());
            StringBuilder health = new StringBuilder("  bystanders' health (1, 3, 6 blocks from the target):");
            bystanders.forEach(bystander -> health.append(String.format(" %.1f", bystander.getHealth())));
            System.out.println(health);
            System.out.println("  particles sent: " + (level.particles - particlesBefore));
        }
    }
}
