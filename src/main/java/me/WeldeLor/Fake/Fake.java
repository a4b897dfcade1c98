package me.WeldeLor.Fake;

import com.xemsdoom.mexdb.MexDB;
import com.xemsdoom.mexdb.exception.EmptyIndexException;
import com.xemsdoom.mexdb.system.Entry;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Fake TNT positions live in a MexDB file. Entries "1" up to tntCount hold
 * block positions, and entry "var" stores tntCount in its y value.
 */
public class Fake extends JavaPlugin{

  // Location-Erstellung
  static MexDB warpdatenbank = new MexDB("plugins/Fake","TntLocSaveData");
  //Listener
  FakeBlockPlaceListener fbpl;
  FakeBlockBreakListener fbbl;
  /**
   * Highest index written so far. It is restored from "var" on enable, and placing raises it, but
   * breaking never lowers it.
   */
  protected static int tntCount = 0;
  protected static int[] x = new int[1000];
  protected static int[] y = new int[1000];
  protected static int[] z = new int[1000];
  /**
   * Shared by both listeners. It is not persisted, so every enable starts with fake TNT switched
   * off.
   */
  protected static boolean fakeenabled = false;
  protected static boolean perm = true;
  
  public void onEnable(){
	try{
		//Anzahl der gesetzten Fake TNT aus dem Eintrag var lesen
		Location varWarp = getWarp("var");
		// getWarp returns null while no "var" entry exists yet, and the caught
		// NullPointerException leaves tntCount at 0. getBlockY floors the stored double, so a
		// stored 12.0 gives 12.
		tntCount = varWarp.getBlockY();
	}catch(NullPointerException e){
	}
	//Hier Permissions für das Plugin, also ein configfile schreiben.
	savePerms();
	
	System.out.println("[FakeTNT] New Permissions have been written to the config.yml!");
	perm = this.getConfig().getBoolean("FakeTNT.options.permissions.enabled");
	System.out.println("[FakeTNT] Permissions successfully read from the config.yml!" 
			+ perm);
	
	//Dummy Zeug für Location
	x[0] = 1;
	y[0] = 2;
	z[0] = 3;
	
	//Standard Einstellung
	fakeenabled = false;
	System.out.println("[FakeTNT] Enabled? => " + fakeenabled); 
		
	//Listener starten
	registerEvents();
	
    //PluginName holen und in der Console ausgeben
    PluginDescriptionFile desc = this.getDescription();
    System.out.println("[FakeTNT] Plugin wurde erfolgreich aktiviert!");
	//Den Pfad im Zielbaum ausgeben
	System.out.println("[FakeTNT] Pfad " + desc.getMain());
	//Name des Autors ausgeben
	System.out.println("[FakeTNT] Plugin by " + desc.getAuthors());
	//Dem User sagen wo er eine Website des Entwicklers findet
	System.out.println("Entwickler Website: " + desc.getWebsite());
  }
  
  
  public void onDisable(){
	System.out.println("[FakeTNT] Plugin wurde deaktiviert!");
	//Nix weiter zu tun weil MexDBs immer gleich gespeichert werden
  }

  
  public boolean onCommand(CommandSender sender,
      Command cmd, String label, String[] args) {
	  
	//Boolean für Erfolg der Methode bzw. des Commands
	boolean erfolg = false;
	
	//Nur Spieler können die Befehle nutzen
	if(!(sender instanceof Player)){
		// Returning false makes Bukkit answer with the command's usage text, the same as for a
		// denied command.
		return false;
	}
	//Player aus CommandSender casten
    Player player = (Player)sender;
    
    
    //Wenn der übergebene Befehl fakeon(=wahr) ist, dann...
    if (cmd.getName().equalsIgnoreCase("fakeon")){
    	//Die Permissions für fake.on aus der config auslesen,
    	//dann wird koregiert, ob der Player das permission node hat
    	perm = this.getConfig().getBoolean("FakeTNT.options.permissions.enabled");
    	System.out.println("[FakeTNT] Permissions successfully read from the config.yml!" 
    			+ perm);
    	//Ist der Sender ein Player, UND hat er die fake.on Permission, do...
    	if(player.hasPermission("fake.on") || perm == false){
    		//...fake.on (=Button)
    		if(sender instanceof Player){
    			//Fake will be switched on
    			//Boolean für den Listener auf wahr setzen und somit das fake von f3 aktivieren
    			fakeenabled = true;
    			//Geb dem Player 10 Schwämme
    			player.getInventory().addItem(new ItemStack(19,10));
    			//Geb dem Player eine Spitzhacke
    			player.getInventory().addItem(new ItemStack(278,1));
    	        //Schicke dem Player eine Finish-Nachricht, damit er weiß, dass er dr-
    	        //mit spielen kann
    	        player.sendMessage(ChatColor.YELLOW +"[FakeTNT] "+ ChatColor.GREEN  
			                    + "Fake TNT ready for being placed!");
    	        // Only set on the permitted path; otherwise false is returned and the usage text
    	        // is shown.
    	        erfolg = true;
    		}
    	}
    }
    //Wenn der übergebene Befehl fakeoff(=wahr) ist, dann...
    if (cmd.getName().equalsIgnoreCase("fakeoff")){
    	//Die Permissions für fake.off aus der config auslesen,
    	//dann wird koregiert, ob der Player das permission node hat
    	perm = this.getConfig().getBoolean("FakeTNT.options.permissions.enabled");
    	System.out.println("[FakeTNT] Permissions successfully read from the config.yml!" 
    			+ perm);
    	//Ist der Sender ein Player, UND hat er die fake.off Permission, do...
    	if(player.hasPermission("fake.off") || perm == false){
    		//...fake.off (=Button)
    		if(sender instanceof Player){
    			//Fake will be switched off
    			//Boolean für den Listener auf falsch setzen und somit das fake von f3 deaktivieren
    			fakeenabled = false;
    			//Entfern alle Schwämme
    			player.getInventory().remove(Material.SPONGE);
    			//Entferne die Spitzhacke
    			player.getInventory().remove(Material.DIAMOND_PICKAXE);
    			//Schicke dem Player eine Finish-Nachricht
    			player.sendMessage(ChatColor.YELLOW +"[FakeTNT] "+ ChatColor.RED  
			                    + "Fake TNT disabled, Pickaxe destroyed and all Sponges removed!");
    			erfolg = true;
    		}
    	}
    }
    	
    //return boolean: gibt an ob der Befehl erfolgreich ausgeführt wurde
    return erfolg;
  }
  
  
  /**
   * Each listener registers itself in its constructor, so creating it is enough. The fields just
   * hold the references.
   */
  private void registerEvents(){
	  //Listener für das Platzieren eines Blockes
	  fbpl = new FakeBlockPlaceListener(this);
	  //Listener für das Zerstören eines Blockes
	  fbbl = new FakeBlockBreakListener(this);
  }
  
  /**
   * addDefault with copyDefaults fills in the key only when config.yml lacks it, keeping a value
   * already set there. The default is the current perm, which starts as true.
   */
  public void savePerms() {
		getConfig().addDefault("FakeTNT.options.permissions.enabled", perm);
		getConfig().options().copyDefaults(true);
		saveConfig();
  }
  
  /**
   * The name is lowercased before storing and coordinates are saved as decimal strings. push
   * writes the file on every call, which is why onDisable has nothing to save.
   */
  protected static void setWarp(String name,Location location)throws EmptyIndexException{
		Entry neuerWarp = new Entry(name.toLowerCase());
		neuerWarp.addValue("x",new Double(location.getX()).toString());
		neuerWarp.addValue("y",new Double(location.getY()).toString());
		neuerWarp.addValue("z",new Double(location.getZ()).toString());
		warpdatenbank.addEntry(neuerWarp);
		warpdatenbank.push();
	}
  
  /**
   * Returns null when no entry exists. The world is not stored, so every location is built in the
   * world named "world".
   */
  protected static Location getWarp(String warpname){
	  if(warpdatenbank.hasIndex(warpname.toLowerCase())){
		  double x=warpdatenbank.getDouble(warpname,"x");
		  double y=warpdatenbank.getDouble(warpname,"y");
		  double z=warpdatenbank.getDouble(warpname,"z");
		  Location warp = new Location(Bukkit.getServer().getWorld("world"),x,y,z);
		  return warp;
	  }else{
		  return null;
	  }
  }
  
}
