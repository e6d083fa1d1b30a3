/*
 * Writes its own config.yml into a temporary plugins folder before the server starts, so
 * saveDefaultConfig finds a file and keeps it, then fishes cod 400 times. With override-vanilla
 * on, each catch must become either a diamond with every configured setting or a plain emerald,
 * never the configured cod-to-salmon change. The player's and the server's received lines are
 * checked on each catch, so each round uses a new player and ends by clearing the server's list.
 */
package me.Dallavan.FishReplacer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInItem;
import standin.StandInPlayer;
import standin.StandInServer;

/** The custom reward, with override-vanilla: every catch gets one, and no vanilla change. */
class CustomItemTest {

    @TempDir
    static File plugins;
    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        // The data folder has to exist first, because writeString does not create missing folders.
        new File(plugins, "FishReplacer").mkdirs();
        Files.writeString(new File(plugins, "FishReplacer/config.yml").toPath(), """
                customitem: true
                override-vanilla: true
                custom:
                  DIAMOND:
                    chance: 3
                    quantity: "2,4"
                    name: Lucky
                    enchantment: ["sharpness,7"]
                    lore: ["&aGreen"]
                    durability: "3,5"
                    commands: ["say %PLAYER% won"]
                    exp: 9
                    message: "&6Gold"
                    title: ["&bOne line"]
                    sound: ENTITY_PLAYER_LEVELUP
                    effect: ENDER_SIGNAL
                  EMERALD: {chance: 1, title: [First, Second]}
                  GOLD_INGOT: {chance: 0}
                vanilla:
                  COD: {replace: true, item: SALMON}
                """);
        // Started only once the file is written, because start enables the plug-in, and
        // saveDefaultConfig would otherwise copy the bundled config.yml.
        server = StandInServer.start(plugins);
    }

    @Test
    void aCatchGetsTheWeightedRewardWithAllItsSettings(){
        Set<String> diamonds = new HashSet<>();
        int count = 0;
        for(int i = 0; i < 400; i++){
            StandInPlayer player = server.player("Steve");
            // The display name differs from the name, so the command check below shows that
            // %PLAYER% is filled from getName, giving "say Steve won".
            player.displayName = "[VIP] Steve";
            StandInItem item = server.item(Material.COD);
            PlayerFishEvent event = server.fish(player, item, State.CAUGHT_FISH);
            String stack = item.getItemStack().toString();
            if(stack.contains("DIAMOND")){
                count++;
                diamonds.add(stack);
                assertEquals(9, event.getExpToDrop());
                // The & codes come back as section signs, and a one-line title sends an empty
                // subtitle, which shows as nothing after the slash.
                assertEquals(List.of("message \u00A76Gold", "title \u00A7bOne line / ",
                        "sound ENTITY_PLAYER_LEVELUP at " + player.getLocation()), player.received);
                assertEquals(List.of("console /say Steve won",
                        "world effect ENDER_SIGNAL at " + StandInServer.HOOK + " data 10"), server.received);
            }
            else{
                // GOLD_INGOT has chance 0, which RandomCollection drops, so emerald is the only
                // other reward, in amount 1 and with no meta.
                assertEquals("1 EMERALD", stack);
                assertEquals(List.of("title First / Second"), player.received);
            }
            server.received.clear();
        }
        // Chances 3 and 1 give about 300 diamonds in 400 catches; quantity and damage take every
        // value of their ranges, and no other.
        assertTrue(count > 250 && count < 350, "diamonds: " + count);
        // Quantities 2 to 4 and damage 3 to 5 give nine combinations, and about 300 diamonds at
        // one chance in nine each are all but sure to show every one of them.
        Set<String> expected = new HashSet<>();
        for(int quantity = 2; quantity <= 4; quantity++){
            for(int damage = 3; damage <= 5; damage++){
                // "sharpness,7" shows as SHARPNESS=7 in the stack's enchantment map, and the lore
                // keeps its translated colour code.
                expected.add(quantity + " DIAMOND named Lucky lore [\u00A7aGreen] enchanted {SHARPNESS=7} damage " + damage);
            }
        }
        assertEquals(expected, diamonds);
    }
}
