package me.WeldeLor.Fake;

import com.xemsdoom.mexdb.exception.EmptyIndexException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Turns a broken obsidian block that matches a stored fake TNT position into an explosion or a
 * notice.
 */
public class FakeBlockBreakListener implements Listener {

    private Fake plugin;

    public FakeBlockBreakListener(Fake fake) {
		this.plugin = fake;
		// Registering here means constructing the listener is all the plugin needs to do.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler //Wird ausgelöst, wenn ein Spieler einen Block zerstört
	public void onBlockBreakEvent(BlockBreakEvent event) throws EmptyIndexException {
    	//Den Spieler holen, der den Block zerstört
    	Player p = event.getPlayer();
    	//Die Location des zerstörten Blocks
    	Location loc = event.getBlock().getLocation();
    	//Die World des zerstörten Blocks
    	World w = loc.getWorld();
    	//Den veränderten Block deklarieren
    	Block b = w.getBlockAt(loc);
    	//Obsidian Block zerstört:
    	if(b.getTypeId() == 57){
			    // Searches from the newest index down. A missing entry makes getWarp return null,
			    // and the following NullPointerException ends the whole search. A match is
			    // overwritten with 0,0,0 rather than removed, so it cannot match again. The
			    // explosion power 6 is above the 4 of real TNT.
			    try{
			    	/*Für jede Fake TNT von der aktuell gesetzen, bis zur ersten.
			    	 * Fehlt ein Eintrag, wird eine NullPointerException abgefangen.*/
			    	for(int i=Fake.tntCount; i>=0; i--) {
			    		//Auf jeder neuen Schleifenrunde die Location der i.ten TNT herausholen
				        Location loc1 = Fake.getWarp(new Integer(i).toString());
				        //Wenn BlockX und Y und Z gleich bei Event und im Lokspeicher sind
				        if((loc1.getBlockX() == loc.getBlockX()) && (loc1.getBlockY() == loc.getBlockY()) &&
				        (loc1.getBlockZ() == loc.getBlockZ())) {
				        	/*Lösche die Location der i.ten TNT aus dem Speicher, erstelle dafür eine Leere
				        	 * Location*/
				        	Location erase = new Location(w, 0, 0, 0);
				        	//Setze die leere Location an die des i.ten TNT
				        	Fake.setWarp(new Integer(i).toString(), erase);
				        	//Entferne den Block der Fake TNT
				        	b.setTypeId(0);
				        	//Wenn F3er an
				        	if(Fake.fakeenabled==true) {				          
					          //Führe ein Explosions-Event aus
					          p.getWorld().createExplosion(loc, 6F);
					        //Schickeinem Spieler eine Nachricht, dass er eine Fake TNT gesprengt hat...
					          p.sendMessage(ChatColor.YELLOW+"[FakeTNT] "+ ChatColor.RED	
			                        + "Fake TNT exploded, you noob!");
				        	//Wenn F3er aus
				        	}else {
				        	//...aber durch zerbrechen
				        	p.sendMessage(ChatColor.YELLOW +"[FakeTNT] "+ ChatColor.RED  
	                        + "Sorry, but this was a fake TNT before!");
				        	}
				        }
			    	}
			    }catch(NullPointerException e){
			    }
    	}
    }
}
