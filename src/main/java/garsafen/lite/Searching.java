/*
 * Lists the bundled stations for the launcher's station fields and turns a typed full name back
 * into its code.
 */
package garsafen.lite;

/**
 * Station codes of the bundled traindb, as pairs of code, then full name, in that order, like
 * StageFinder.rt.
 */
public class Searching {
	/**
	 * Even indexes hold codes and odd ones hold names. MtcbusActivity.suggest offers only the
	 * names, so "Guindy RS" is suggestion 7, and its code "GDY" sits at index 14.
	 */
	static final String[] stations = {"MSB", "Chennai Beach RS", "MSF", "Chennai Fort RS",
		"MPK", "Chennai Park RS", "MS", "Chennai Egmore RS", "NBK", "Nungambakkam RS",
		"MBM", "Mambalam RS", "SP", "Saidapet RS", "GDY", "Guindy RS",
		"STM", "St.Thomas Mount RS", "MN", "Minambakkam RS", "PV", "Pallavaram RS",
		"CMP", "Chromepet RS", "TBM", "Tambaram RS", "CGL", "Chengalpattu Jn RS",
		"CJ", "Kanchipuram (Old) RS", "TMLP", "Thirumalpur RS", "PKO", "Park Town RS",
		"CPK", "Chepak RS", "MTMY", "Thirumayilai RS", "TYMR", "Thiruvanmiyur RS",
		"VLCY", "Velacherry RS", "MAS", "Chennai Central RS", "RPM", "Royapuram RS",
		"WST", "Washermenpet RS", "BBQ", "Basin Bridge RS", "KOK", "Korukkupet RS",
		"TVT", "Tiruvottiyur RS", "ENR", "Ennore RS", "MJR", "Minjur RS",
		"PON", "Ponneri RS", "GPD", "Gummudipundi RS", "SPE", "Sullurpeta RS",
		"PER", "Perambur RS", "VLK", "Villivakkam RS", "ABU", "Ambattur RS",
		"AVD", "Avadi RS", "PAB", "Pattabiram RS", "PRES", "Pattabiram E Depot RS",
		"TI", "Thiruninravur RS", "TRL", "Thiruvallur RS", "KBT", "Kadambattur RS",
		"AJJ", "Arakkonam Jn RS", "TRT", "Tiruttani RS"};

	/**
	 * Gives the code of a station's full name, case ignored. A name that is not listed comes back
	 * as given, so it matches no station.
	 */
	public static String searchTrain(String name) {
		// Only names at odd indexes are compared, each against the trimmed input, and the code
		// just before the match is returned. A null name throws at the first comparison.
		for (int s = 1; s < stations.length; s += 2) {
			if (stations[s].equalsIgnoreCase(name.trim()))
				return stations[s - 1];
		}
		return name;
	}
}
