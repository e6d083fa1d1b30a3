// Stand-in for a Minecraft server, the host here: it loads the plug-in from plugin.yml as a server
// does, and fires fishing catches at it. Its world and console keep what they receive; the console
// runs no command.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender, World {

    public static final Location HOOK = new Location(3, 62, 0);
    /** What the world and the console received, one line each. */
    public final List<String> received = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** Loads the plug-in that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
    public static StandInServer start(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return server;
    }

    public StandInPlayer player(String name){
        return new StandInPlayer(this, name);
    }

    public StandInItem item(Material type){
        return new StandInItem(this, HOOK, new ItemStack(type));
    }

    public PlayerFishEvent fish(StandInPlayer player, Entity caught, PlayerFishEvent.State state){
        PlayerFishEvent event = new PlayerFishEvent(player, caught, new Hook(this), state);
        callEvent(event);
        return event;
    }

    /** Arguments: the player's name, then one material for each catch. */
    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer server = start(new File("plugins"));
        for(int i = 1; i < args.length; i++){
            StandInPlayer player = server.player(args[0]);
            StandInItem item = server.item(Material.valueOf(args[i]));
            PlayerFishEvent event = server.fish(player, item, PlayerFishEvent.State.CAUGHT_FISH);
            System.out.println(args[0] + " caught " + args[i] + ": " + (item.removed ? "removed" : item.getItemStack())
                    + ", exp to drop " + event.getExpToDrop());
            player.received.forEach(line -> System.out.println("  player " + line));
            server.received.forEach(line -> System.out.println("  " + line));
            server.received.clear();
        }
    }

    public ConsoleCommandSender getConsoleSender(){
        return this;
    }

    /**
     * Returns true whatever the command, where a server returns false for an unknown one.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine){
        received.add("console /" + commandLine);
        return true;
    }

    public void sendMessage(String message){
        received.add("console " + message);
    }

    public void playEffect(Location location, Effect effect, int data){
        received.add("world effect " + effect + " at " + location + " data " + data);
    }

    public PluginManager getPluginManager(){
        return this;
    }

    /**
     * The plugin argument is ignored, so listeners are not tied to the plug-in that registered
     * them.
     */
    public void registerEvents(Listener listener, Plugin plugin){
        listeners.add(listener);
    }

    /** Calls each registered @EventHandler method whose parameter takes this event. */
    public void callEvent(Event event){
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                // Only public methods are found here, while Bukkit also registers non-public
                // handlers declared in the listener's class. An exception from a handler is
                // rethrown as IllegalStateException rather than logged, so it stops the event and
                // reaches the caller.
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
                    try {
                        method.invoke(listener, event);
                    }
                    catch(ReflectiveOperationException e){
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static class Hook extends StandInEntity implements FishHook {

        Hook(World world){
            super(world, HOOK);
        }
    }
}
