/*
 * Starts the server on an empty temporary plugins folder, so the plug-in copies its bundled
 * config.yml and runs with it, and all three tests share that server. The tests check that a catch
 * reaches the listener, that with override-vanilla off some cod catches get the vanilla change and
 * some don't, and that other states and non-item catches are left alone and send nothing.
 */
package me.Dallavan.FishReplacer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInEntity;
import standin.StandInItem;
import standin.StandInPlayer;
import standin.StandInServer;

/** The start and the catch routing, with the bundled config.yml (customitem without override-vanilla). */
class EventsClassTest {

    @TempDir
    static File plugins;
    static StandInServer server;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        server = StandInServer.start(plugins);
    }

    @Test
    void startWritesTheConfigAndACatchReachesTheListener(){
        assertTrue(new File(plugins, "FishReplacer/config.yml").isFile());
        StandInItem item = server.item(Material.COD);
        ItemStack caught = item.getItemStack();
        server.fish(server.player("Steve"), item, State.CAUGHT_FISH);
        // assertNotSame checks identity, so this passes on any setItemStack call, even one whose
        // new stack reads the same.
        assertNotSame(caught, item.getItemStack());
    }

    @Test
    void withoutOverrideVanillaBothHandlingsShow(){
        // The vanilla entry turns cod into salmon or tropical fish; no custom reward does.
        Set<Boolean> vanilla = new HashSet<>();
        for(int i = 0; i < 60; i++){
            StandInItem item = server.item(Material.COD);
            server.fish(server.player("Steve"), item, State.CAUGHT_FISH);
            vanilla.add(item.getItemStack().toString().matches("1 (SALMON|TROPICAL_FISH)"));
        }
        // Both true and false must come up within 60 catches, so neither handling can be taking
        // every catch.
        assertEquals(Set.of(true, false), vanilla);
    }

    @Test
    void otherStatesAndEntitiesPassUntouched(){
        StandInPlayer player = server.player("Steve");
        // The server is shared by all three tests, so lines left by earlier tests are cleared
        // first.
        server.received.clear();
        for(State state : State.values()){
            if(state != State.CAUGHT_FISH){
                StandInItem item = server.item(Material.COD);
                ItemStack caught = item.getItemStack();
                server.fish(player, item, state);
                // assertSame: the stack object must not even be swapped for an equal one.
                assertSame(caught, item.getItemStack());
            }
        }
        // A plain entity, not an item, is the catch here, and it must not give any message,
        // command, sound or effect.
        server.fish(player, new StandInEntity(server, StandInServer.HOOK), State.CAUGHT_FISH);
        assertEquals(0, player.received.size() + server.received.size());
    }
}
