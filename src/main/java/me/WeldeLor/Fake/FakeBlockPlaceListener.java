package me.WeldeLor.Fake;

import com.xemsdoom.mexdb.exception.EmptyIndexException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class FakeBlockPlaceListener implements Listener {

    private Fake plugin;

    public FakeBlockPlaceListener(Fake fake) {
		this.plugin = fake;
		// Registering here means constructing the listener is all the plugin needs to do.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Any player's sponge counts while fake TNT is on; it becomes obsidian and gets the next
     * index.
     */
    @EventHandler //Wird ausgelöst, wenn ein Spieler einen Block platziert
	public void onBlockPlaceEvent(BlockPlaceEvent event) throws EmptyIndexException {
    	//Den Spieler holen der das Event auslöst
    	Player p = event.getPlayer();
    	//Permission fake.on wird hier nicht überprüft
    	
    	//Die Location, an der das Event stattfindet
    	Location loc = event.getBlockPlaced().getLocation();
    	//Die Welt, in der das Event stattfindet
    	World w = loc.getWorld();
    	//Den platzierten Block holen
    	Block b = w.getBlockAt(loc);
    	//Wenn F3er an und Schwamm platziert
    	if(Fake.fakeenabled==true && b.getTypeId() == 19){
	    		//Schwamm durch Obsidian ersetzen
	    		b.setTypeId(57);
			    //Eine Fake TNT mehr
			    Fake.tntCount++;
			    //Speichere extra, dass eine neue TNT pro Ausführung gesetzt wurde
			    Location countLoc = new Location(w, 0, Fake.tntCount, 0);
			    // The count is saved before the position, so "var" already points at the new
			    // index. Positions start at "1"; index 0 is never written.
			    Fake.setWarp("var", countLoc);
			    //Der Location-Speicher hat nun eine Stelle für X, Y, Z meiner i.ten TNT (i != 0)
			    Fake.setWarp(new Integer(Fake.tntCount).toString(), loc);
			    //Schicke dem Player eine Finish-Nachricht, damit er weiß, dass er drmit spielen kann
			    p.sendMessage(ChatColor.YELLOW +"[FakeTNT] "+ ChatColor.GREEN  
			    + "Fake TNT successfully set!");
    		}
	}
}
