// Stand-in for a Minecraft server's dropped item, such as a catch on the hook.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInItem extends StandInEntity implements Item {

    private ItemStack stack;

    public StandInItem(World world, Location location, ItemStack stack){
        super(world, location);
        this.stack = stack;
    }

    public ItemStack getItemStack(){
        return stack;
    }

    public void setItemStack(ItemStack stack){
        this.stack = stack;
    }
}
