/*
 * Writes a config with customitem false and four vanilla entries, starts the server on it, and
 * fishes as one player, Alex. One test checks a replaced catch that carries every setting, one
 * checks an entry with only commands, which removes the catch, and one checks catches whose entry
 * does not replace or that have no entry at all.
 */
package me.Dallavan.FishReplacer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInItem;
import standin.StandInPlayer;
import standin.StandInServer;

/** The vanilla change, with customitem false: every catch goes to it. */
class VanillaItemTest {

    @TempDir
    static File plugins;
    static StandInServer server;
    /**
     * JUnit builds a new instance for each test method by default, after the static start has run,
     * so each test gets a fresh player with an empty received list.
     */
    StandInPlayer player = server.player("Alex");

    @BeforeAll
    static void start() throws Exception {
        new File(plugins, "FishReplacer").mkdirs();
        Files.writeString(new File(plugins, "FishReplacer/config.yml").toPath(), """
                customitem: false
                vanilla:
                  COD:
                    replace: true
                    item: "SALMON, TROPICAL_FISH"
                    exp: 4
                    message: "&eSwapped"
                    title: [Top, "&7Bottom"]
                    durability: "1,2"
                    enchantment: ["lure,3"]
                    sound: ENTITY_EXPERIENCE_ORB_PICKUP
                    effect: SMOKE
                  PUFFERFISH: {replace: true, item: emerald}
                  SALMON: {replace: true, commands: ["give %PLAYER% diamond"]}
                  TROPICAL_FISH: {replace: false, item: DIAMOND}
                """);
        server = StandInServer.start(plugins);
    }

    StandInItem fish(Material type){
        StandInItem item = server.item(type);
        server.fish(player, item, State.CAUGHT_FISH);
        return item;
    }

    @Test
    void aCatchIsReplacedWithAllItsSettings(){
        Set<String> seen = new HashSet<>();
        for(int i = 0; i < 60; i++){
            StandInItem item = server.item(Material.COD);
            // exp 4 must be set on the event for every one of the 60 catches.
            assertEquals(4, server.fish(player, item, State.CAUGHT_FISH).getExpToDrop());
            seen.add(item.getItemStack().toString());
        }
        // Durability and enchantment land on the replacement, picked from the list.
        assertEquals(Set.of("1 SALMON enchanted {LURE=3} damage 1", "1 SALMON enchanted {LURE=3} damage 2",
                "1 TROPICAL_FISH enchanted {LURE=3} damage 1", "1 TROPICAL_FISH enchanted {LURE=3} damage 2"), seen);
        // Only the first catch's three lines are checked, because the same player receives them
        // again on each later catch.
        assertEquals(List.of("message \u00A7eSwapped", "title Top / \u00A77Bottom",
                "sound ENTITY_EXPERIENCE_ORB_PICKUP at " + player.getLocation()), player.received.subList(0, 3));
        assertTrue(server.received.contains("world effect SMOKE at " + StandInServer.HOOK + " data 10"));
        // "emerald" in lower case must still give EMERALD.
        assertEquals("1 EMERALD", fish(Material.PUFFERFISH).getItemStack().toString());
    }

    @Test
    void commandsAloneRemoveTheCatch(){
        // With the display name changed, the command below shows that %PLAYER% is filled from the
        // name, Alex.
        player.displayName = "Sir Alex";
        // The SALMON entry names no item, only commands, so the caught entity is expected to be
        // removed rather than replaced.
        assertTrue(fish(Material.SALMON).removed);
        assertTrue(server.received.contains("console /give Alex diamond"));
    }

    @Test
    void catchesWithoutAReplacingEntryStayAsCaught(){
        // replace false keeps the tropical fish as caught, even though its entry names DIAMOND.
        assertEquals("1 TROPICAL_FISH", fish(Material.TROPICAL_FISH).getItemStack().toString());
        // BOW has no vanilla entry at all.
        assertEquals("1 BOW", fish(Material.BOW).getItemStack().toString());
        // Neither catch may send anything, and this test's player is new, so lines from other
        // tests can't show here.
        assertTrue(player.received.isEmpty());
    }
}
