/*
 * Builds HTML pages for a transit app: the stages and timetables of one bus route, the buses
 * through one stop with its nearby stops, the trains between two stations, a full train line, and
 * the stop times of one train. Each public method reads its input from static fields of
 * MtcbusActivity, queries the database helpers it is given, and returns a two-element String array
 * whose slots hold two separate pages. Alongside that array, methods write shared static state
 * here (stg, redstg, startText1, startText2, Direction, ticker, trainftmtbl, trainupcom) and
 * dialog flags on MtcbusActivity, which other screens read afterward. traindetail sorts by the
 * Direction that train_station last stored. stgfndr closes its database helper, btwn_sqr closes
 * stopDb, and the other methods leave theirs open.
 */
package garsafen.lite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The result holders are static, so every instance and every caller shares one set; each method
 * overwrites them, and the last call decides what a reader of stg, redstg or the text fields sees.
 */
public class StageFinder extends MtcbusActivity {
	/**
	 * Holds stage or station names in travel order, filled by stgfndr, train_station and
	 * trainFullTrack. Filled entries come first, and the slots after them are set to null, so
	 * readers can stop at the first null. Fifty slots bound how many names a route or line can
	 * store here.
	 */
	public static String[] stg = new String[50];
	/**
	 * Holds nearby stop names found by stage_info and train_station, one per slot from index 0,
	 * with null after the last; both methods clear all 50 slots before filling.
	 */
	public static String[] redstg = new String[50];
	/**
	 * Set by train_station to "ASC" when a route row's up/down flag is "D" and to "DESC"
	 * otherwise, then passed as the sort order to trainRouteStations and, in traindetail, to
	 * fulltrainRouteStations. It stays null until train_station has processed a route row.
	 */
	public static String Direction;
	/**
	 * Short label shown with a result: a frequency band from the bus route methods, a blank from
	 * stage_info, a fixed text from train_station, or column 1 of a train's row from traindetail.
	 */
	public static String startText1;
	/**
	 * Companion text to startText1, such as " Trip Time - 45 mts." for a bus route whose duration
	 * column holds 45.
	 */
	public static String startText2;
	/**
	 * Index of the first stage column in a route cursor row. Columns start_stage-4, -3 and -2 (6,
	 * 7 and 8) hold the route heading values, and columns 0 and 2 to 5 hold the duration and bus
	 * counts, so changing this value moves every one of those reads.
	 */
	public static int start_stage = 10;
	/**
	 * Records which lookup ran last: stage_info sets it to 1 and train_station to 3.
	 */
	public static int ticker = 0;
	/**
	 * Full timetable page for the searched trains, built by train_station while it walks the
	 * timetable rows and returned as its second slot.
	 */
	public static String trainftmtbl=null;
	/**
	 * Upcoming trains part of train_station's first page, kept on its own before the heading and
	 * summary bar are put in front of it.
	 */
	public static String trainupcom = null;
	
	/**
	 * Pairs of strings: each even index holds a route key and the next odd index holds its display
	 * label, so "m11a" is shown as "M11A". search1 walks the labels and returns the key before the
	 * match. Some labels, such as "12" or "254", appear more than once, and search1 returns the
	 * key of the first pair found.
	 */
	static final String[] rt = {"m1","M1", "m11", "M11", "m114cu", "M114 Cut", "m118",
		"M118", "m119", "M119", "m119a", "M119A", "m119b", "M119B", "m11a",
		"M11A", "m12", "M12", "m121a", "M121A", "m121bh", "M121BH", "m121d",
		"M121D", "m127b", "M127B", "m129c", "M129C", "m12b", "M12B",
		"m12bex", "M12B Ext", "m14", "M14", "m141c",
		"M141C", "m142", "M142", "m142b", "M142B", "m147a", "M147A",
		"m147b", "M147B", "m147c", "M147C", "m147ce", "M147CE", "m147s",
		"M147S", "m15", "M15", "m150", "M150", "m152n",
		"M152N", "m154b", "M154B", "m157", "M157", "m159a", "M159A",
		"m159b", "M159B", "m159d", "M159D", "m159e", "M159E", "m15a",
		"M15A", "m15c", "M15C", "m15d", "M15D", "m15fcu",
		"M15F Cut", "m15lcu", "M15L Cut", "m164", "M164", "m170b",
		"M170B", "m170c", "M170C", "m170t", "M170T", "m17a", "M17A", "m18",
		"M18", "m188c", "M188C", "m18c",
		"M18C", "m18g", "M18G", "m18m", "M18M", "m18n", "M18N", "m18s",
		"M18S", "m18t", "M18T", "m19", "M19", "m19a", "M19A",
		"m19b", "M19B", "m1a", "M1A", "m20", "M20", "m20a", "M20A",
		"m20b", "M20B", "m20c", "M20C", "m20e", "M20E", "m20h", "M20H", "m20k",
		"M20K", "m20p", "M20P", "m21", "M21", "m21c", "M21C", "m21g", "M21G",
		"m248", "M248", "m248a", "M248A", "m248ex", "M248 Ext",
		"m253", "M253", "m27", "M27", "m270", "M270", "m27e", "M27E", "m27h",
		"M27H", "m27lex", "M27L Ext", "m27n",
		"M27N", "m27v", "M27V", "m28", "M28", "m29aex",
		"M29A Ext(KMRN NGR.)", "m29axt", "M29A Ext(PRYR NGR.)", "m29b",
		"M29B", "m29cex", "M29C Ext(PRYR NGR.)", "m29cxt",
		"M29C Ext(SRNVSA NGR.)", "m29ext",
		"M29 Ext", "m2a", "M2A", "m37b", "M37B", "m37ecu", "M37E Cut",
		"m37g", "M37G", "m38a", "M38A", "m38c", "M38C", "m38d", "M38D",
		"m38g", "M38G", "m38h", "M38H", "m4", "M4", "m40", "M40",
		"m40ext", "M40 Ext", "m41c", "M41C", "m41f", "M41F", "m42a",
		"M42A", "m42b", "M42B", "m42c", "M42C", "m42d", "M42D", "m45", "M45",
		"m45aex", "M45A Ext", "m45e", "M45E", "m45k",
		"M45K", "m46", "M46",
		"m46act", "M46A Cut", "m46b", "M46B", "m46g", "M46G", "m47d",
		"M47D", "m47dex", "M47D Ext", "m48", "M48", "m48a", "M48A",
		"m48aex", "M48A Ext", "m48c", "M48C", "m49b", "M49B", "m49r",
		"M49R", "m5", "M5", "m500", "M500", "m50ex",
		"M50 Ext", "m51", "M51", "m51b", "M51B", "m51c", "M51C", "m51d",
		"M51D", "m51g", "M51G", "m51p", "M51P", "m51v", "M51V", "m52",
		"M52", "m52b", "M52B", "m52bex", "M52B Ext", "m52d",
		"M52D", "m52ext", "M52 Ext", "m52g", "M52G", "m53e",
		"M53E", "m53s", "M53S", "m54", "M54", "m54a", "M54A", "m54v", "M54V",
		"m55", "M55", "m55b", "M55B", "m55ext", "M55 Ext", "m56", "M56",
		"m56e", "M56E", "m56g", "M56G", "m56k", "M56K", "m56m",
		"M56M", "m56v", "M56V", "m56w", "M56W", "m57",
		"M57", "m57a", "M57A", "m57b", "M57B", "m57c", "M57C", "m57cct",
		"M57C Cut", "m57d", "M57D", "m57g", "M57G", "m57mn", "M57MN",
		"m58", "M58", "m58g", "M58G", "m58h", "M58H", "m58v", "M58V",
		"m59", "M59", "m59a", "M59A", "m60", "M60", "m61a",
		"M61A", "m61b", "M61B", "m61c", "M61C", "m61d", "M61D",
		"m61dex", "M61D Ext", "m61e", "M61E", "m61ecu", "M61E Cut",
		"m61k", "M61K", "m62", "M62", "m62a", "M62A", "m62e", "M62E",
		"m64c", "M64C", "m64d", "M64D", "m64p", "M64P", "m65", "M65",
		"m65b", "M65B", "m65ccu", "M65C Cut", "m65d", "M65D", "m65e",
		"M65E", "m65g", "M65G", "m65h", "M65H", "m66", "M66", "m66a",
		"M66A", "m7", "M7", "m70a", "M70A", "m70c", "M70C",
		"m70d", "M70D", "m70e", "M70E", "m70ex", "M70 Ext", "m70k", "M70K",
		"m70l", "M70L", "m70n", "M70N", "m70r", "M70R", "m70s", "M70S",
		"m70v", "M70V", "m71c", "M71C", "m71f", "M71F", "m79", "M79",
		"m7hext", "M7H Ext", "m7k", "M7K", "m88", "M88", "m88a", "M88A",
		"m88ext", "M88 Ext", "m88r", "M88R", "m89",
		"M89", "m89t",
		"M89T", "m9mext", "M9M Ext", "md170", "MD170", "mh70", "MH70",
		"101", "101", "114", "114", "118a", "118A", "118p", "118P","11h", "11H",
		"120", "120", "134", "134", "138a", "138A", "152b", "152B",
		"153", "153", "155a", "155A", "159", "159", "15bet", "15B Ext",
		"170", "170", "170a", "170A", "170e", "170E", "170h", "170H", "170k", "170K",
		"170n", "170N", "17d", "17D", "17e", "17E", "17m", "17M", "18d",
		"18D", "19g", "19G", "1a", "1A", "1b", "1B", "1c", "1C", "1d", "1D",
		"1g", "1G", "1gct", "1G Cut", "21g", "21G", "21h", "21H", "21l", "21L",
		"22a", "22A", "23c", "23C", "242", "242", "254", "254", "25g",
		"25G", "27c", "27C", "29c", "29C", "29l", "29L","29n", "29N", "34", "34",
		"35", "35", "37d", "37D", "37g", "37G", "40a", "40A", "40aex",
		"40A Ext", "41d", "41D", "47d", "47D", "49a", "49A", "500",
		"500", "500a", "500A", "505", "505", "505a", "505A", "512",
		"512", "514", "514", "514ex", "514 Ext", "521", "521",
		"522", "522", "523", "523", "523a", "523A", "527", "527", "533", "533",
		"54", "54", "54ct", "54 Cut", "54f", "54F", "54l", "54L", "54lct",
		"54L Cut", "54v", "54V", "551", "551", "551a", "551A", "555",
		"555", "555m", "555M", "555n", "555N", "557", "557", "558",
		"558", "558a", "558A", "558b", "558B", "558l", "558L", "558m",
		"558M", "562", "562", "572", "572", "578a", "578A", "579",
		"579", "579a", "579A", "57f", "57F", "580", "580", "59", "59",
		"592a", "592A", "593", "593", "595", "595", "595a", "595A", "5a",
		"5A", "5e", "5E", "60c", "60C", "62", "62", "70a70",
		"70A70", "70b", "70B", "70bex", "70B Ext", "70c", "70C", "70pex",
		"70P Ext", "70v", "70V", "71e", "71E", "71v", "71V", "7f", "7F",
		"7h", "7H", "a18", "A18","a51", "A51", "a57", "A57", "b18", "B18", "b70", "B70",
		"c70", "C70", "d51", "D51", "d70", "D70", "d70ex",
		"D70 Ext(MDVKM.)", "e18", "E18", "e51", "E51","g118", "G118", "g18", "G18",
		"g21ex", "G21 Ext", "g70", "G70", "h27", "H27", "m70",
		"M70", "pp19e", "PP19E", "pp21", "PP21", "t21", "T21", "t51", "T51",
		"101", "101 Dlx", "11", "11 Dlx", "114", "114 Dlx", "119",
		"119 Dlx", "11a", "11A Dlx", "11g", "11G Dlx", "11h", "11H Dlx", "120",
		"120 Dlx", "12b", "12B Dlx", "12g", "12G Dlx", "13", "13 Dlx", "147c",
		"147C Dlx", "152l", "152L Dlx", "153", "153 Dlx", "154a",
		"154A Dlx", "159a", "159A Dlx", "15b", "15B Dlx", "15g", "15G Dlx",
		"166", "166 Dlx", "170", "170 Dlx", "170a", "170A Dlx",
		"170c", "170C Dlx", "170l", "170L Dlx", "170p", "170P Dlx", "170t",
		"170T Dlx", "17d", "17D Dlx", "17e", "17E Dlx", "17m", "17M Dlx",
		"19b", "19B Dlx", "19g", "19G Dlx", "1adlx", "1A Dlx", "1b", "1B Dlx",
		"1c", "1C Dlx", "1g", "1G Dlx", "21g", "21G Dlx", "21h", "21H Dlx",
		"21l", "21L Dlx", "23cdlx", "23C Dlx", "23v", "23V Dlx", "242", "242 Dlx",
		"24a", "24A Dlx", "24c", "24C Dlx", "254",
		"254 Dlx", "25g", "25G Dlx", "266", "266 Dlx", "27b", "27B Dlx",
		"27bcu", "27B Cut Dlx", "27c", "27C Dlx", "27d", "27D Dlx", "27h",
		"27H Dlx", "27l", "27L Dlx", "28", "28 Dlx", "28a", "28A Dlx",
		"29a", "29A Dlx", "29cdlx", "29C Dlx", "32a", "32A Dlx", "37d",
		"37D Dlx", "37g", "37G Dlx", "38c", "38C Dlx", "40a", "40A Dlx",
		"41d", "41D Dlx", "45b", "45B Dlx", "46", "46 Dlx",
		"46gdlx", "46G Dlx","47dlx", "47 Dlx", "47a", "47A Dlx", "47d", "47D Dlx",
		"49a", "49A Dlx", "500", "500 Dlx", "500b", "500B Dlx", "501", "501 Dlx",
		"502", "502 Dlx", "510", "510 Dlx", "515", "515 Dlx", "517", "517 Dlx",
		"518", "518 Dlx", "518ex", "518 Ext Dlx", "519", "519 Dlx", "51l",
		"51L Dlx", "521", "521 Dlx", "525", "525 Dlx", "536", "536 Dlx", "538",
		"538 Dlx", "54", "54 Dlx", "547", "547 Dlx", "549", "549 Dlx", "54f",
		"54F Dlx", "553", "553 Dlx", "554", "554 Dlx", "555", "555 Dlx",
		"557", "557 Dlx", "557a", "557A Dlx", "558b", "558B Dlx", "562a", "562A Dlx",
		"563", "563 Dlx", "565", "565 Dlx", "565a", "565A Dlx", "566", "566 Dlx",
		"566a", "566A Dlx", "568", "568 Dlx", "56p", "56P Dlx", "57", "57 Dlx",
		"570", "570 Dlx", "571", "571 Dlx", "578", "578 Dlx", "579a", "579A Dlx", "57f",
		"57F Dlx", "582", "582 Dlx", "583", "583 Dlx", "583a", "583A Dlx",
		"583b", "583B Dlx", "583c", "583C Dlx", "587", "587 Dlx",
		"588", "588 Dlx", "589", "589 Dlx", "591", "591 Dlx", "591a",
		"591A Dlx", "591b", "591B Dlx", "592", "592 Dlx", "596",
		"596 Dlx", "596a", "596A Dlx", "597", "597 Dlx", "599", "599 Dlx",
		"5a", "5A Dlx", "5b", "5B Dlx", "5e", "5E Dlx", "62", "62 Dlx",
		"6d", "6D Dlx", "70a70", "70A70 Dlx", "70d", "70D Dlx", "71e",
		"71E Dlx", "7b", "7B Dlx", "7f", "7F Dlx", "7h", "7H Dlx", "7m",
		"7M Dlx", "88dlx", "88 Dlx", "88kdlx", "88K Dlx", "a1", "A1 Dlx",
		"a18", "A18 Dlx", "a47", "A47 Dlx", "a51dlx", "A51 Dlx", "a70",
		"A70 Dlx", "b18", "B18 Dlx", "b51", "B51 Dlx", "b51ex", "B51 Ext Dlx",
		"c51", "C51 Dlx", "c70", "C70 Dlx", "d18", "D18 Dlx", "d70", "D70 Dlx", "d70ext",
		"D70 Ext Dlx(PTBRM.)", "e18", "E18 Dlx", "g18", "G18 Dlx",
		"g21", "G21 Dlx", "g70", "G70 Dlx","h70", "H70 Dlx", "m1",
		"M1 Dlx", "m15ex", "M15 Ext Dlx", "m17mc", "M17MC Dlx", "m18c", "M18C Dlx",
		"m18m", "M18M Dlx", "m49dlx", "M49 Dlx", "m7", "M7 Dlx", "m70dlx",
		"M70 Dlx", "m88", "M88 Dlx", "p56d", "P56D Dlx", "pp19", "PP19 Dlx",
		"pp19e", "PP19E Dlx", "pp21", "PP21 Dlx",
		"pp49", "PP49 Dlx", "pp66", "PP66 Dlx","t151", "T151 Dlx", "t51", "T51 Dlx", "v51", "V51 Dlx", "10a",
		"10A", "11", "11", "12", "12", "116l", "116L", "11a", "11A", "11g", "11G", "12", "12",
		"121c", "121C", "121g", "121G", "12b", "12B", "12bet", "12B Ext(KOYAM.)",
		"12bex", "12B Ext(AYY.)", "12g", "12G", "13", "13", "134a", "134A",
		"138","138", "15", "15", "154", "154", "157", "157", "159c", "159C",
		"159e", "159E", "15b", "15B", "15bet", "15B Ext(TVTRYR.)",
		"15bexn", "15B Ext(TOLL.)", "15bext", "15B Ext(ENN.)",
		"15f", "15F", "15g", "15G", "17",
		"17", "17b", "17B", "17bct", "17B Cut",
		"17g", "17G", "17k", "17K", "17mcu", "17M Cut", "17mex", "17M Ext",
		"18", "18", "18a", "18A", "18b", "18B", "18e", "18E", "18h", "18H",
		"18k", "18K", "18l", "18L", "18p", "18P", "19d", "19D",
		"19h", "19H", "19k", "19K", "19p", "19P", "19v", "19V", "20m", "20M",
		"21", "21", "21d", "21D", "21e", "21E", "21k", "21K",
		"22", "22",
		"23a", "23A", "23m", "23M", "27b", "27B", "27bcu", "27B Cut",
		"27d", "27D", "27r", "27R", "28", "28", "28a", "28A", "28b", "28B",
		"28c", "28C", "29a", "29A", "29cext", "29C Ext", "29e", "29E",
		"29k", "29K", "32b", "32B", "33", "33", "33a", "33A", "37c", "37C",
		"37e", "37E", "3a", "3A", "41g", "41G", "42", "42", "44", "44", "44a",
		"44A", "44c", "44C", "44d", "44D", "44l", "44L", "45b", "45B",
		"47", "47", "47a", "47A", "48b", "48B", "49ext", "49 Ext", "50", "50",
		"51a", "51A", "51e", "51E", "51h", "51H", "51k", "51K", "51m", "51M",
		"51n", "51N", "51s", "51S", "51t", "51T", "51tcu", "51T Cut", "52", "52",
		"52b", "52B", "52c", "52C", "52h", "52H", "52k", "52K", "53", "53",
		"53e", "53E", "53g", "53G", "53k", "53K", "53p", "53P", "54c", "54C",
		"54m", "54M", "54p", "54P", "55a", "55A", "55c", "55C", "55d", "55D",
		"55g", "55G", "56c", "56C", "56cxt", "56C Ext", "56n", "56N", "57", "57",
		"5c", "5C", "5k", "5K", "5t", "5T", "60d", "60D", "60h", "60H", "62d",
		"62D", "66", "66", "7b", "7B", "7g", "7G", "7s", "7S", "80", "80",
		"88", "88", "88c", "88C", "88d", "88D", "88m", "88M", "8a", "8A",
		"8b", "8B", "c56c", "C56C", "f70", "F70", "g17", "G17", "k18", "K18",
		"m49", "M49", "m9m", "M9M","15b","15B AC", "17d", "17D AC",
		"17m", "17M AC","19bac", "19B AC", "1b", "1B AC", "219a","219A AC", "21g",
		"21G AC", "21h", "21H AC", "29c", "29C AC", "500", "500 AC", "500c",
		"500C AC", "568c", "568C AC", "570", "570 AC", "599", "599 AC", "a1",
		"A1 AC", "a51", "A51 AC", "d70", "D70 AC", "e18", "E18 AC","1", "1", "159aex",
		"159A Ext", "159an", "159AN", "15bexn", "15B Ext", "46", "46",
		"46g", "46G","70", "70", "m54h", "M54H", "m71e", "M71E", "12c", "12C",
		"151", "151", "15l", "15L", "170ce", "170CE", "19b", "19B", "19e", "19E",
		"21lex", "21L Ext", "24a", "24A", "24c", "24C", "254", "254", "27l", "27L",
		"29ne", "29NE", "32", "32", "32a", "32A", "37cut", "37 Cut", "41dex", "41D Ext",
		"44b", "44B", "51d", "51D", "51f", "51F", "52l", "52L", "52p", "52P",
		"54b", "54B", "54fex", "54F Ext", "54k", "54K", "54t", "54T", "54tcu", "54T Cut",
		"56p", "56P", "5b", "5B", "5g", "5G", "60e", "60E", "60g",
		"60G", "65a", "65A", "6a", "6A", "6d", "6D", "6e", "6E", "70g", "70G",
		"70k", "70K", "71d", "71D", "71h", "71H", "7e", "7E", "7m", "7M", "88ccu",
		"88C Cut", "88cet", "88C Ext(NDMBKM.)", "88cex",
		"88C Ext(HIGH CRT)", "88k", "88K","a45b" ,"A45B", "a47",
		"A47", "a70", "A70", "b29n", "B29N", "b51", "B51", "c51", "C51", "d41",
		"D41", "g54","G54", "h21","H21", "h51ex", "H51 Ext", "pp19",
		"PP19", "pp51", "PP51", "t1",	"T1" };	

	private Context localcontext;

	/**
	 * Builds the bus route page for MtcbusActivity.busrt: slot 0 holds a heading, a table of
	 * duration, bus counts and frequency, and the list of stages; slot 1 holds the regular, night
	 * and GS timetables. It also stores the stages in stg and sets startText1 and startText2. The
	 * db helper is closed before returning, so callers must not use it again afterwards.
	 */
	public String[] stgfndr(Databasenew db){

		// The route number is uppercased and trimmed once and used as the key for all four
		// queries, so " m1 " and "M1" look up the same route.
		String j = MtcbusActivity.busrt.toUpperCase().trim();
		// Slot 0 collects the route page and slot 1 the timetable page; both are built by string
		// appending.
		String test[]=new String[2];

		// Clears slots 0 to 29 before the query; the slots from the last stored stage up to 49 are
		// cleared after the cursor is read.
		int i;
		for(i=0;i<30;i++)
		{
			stg[i]=null;
		}
		// Always one more than the number of stages stored so far, so stg[pi - 1] is the next free
		// slot; it starts at 1 for an empty list.
		int pi = 1;
		//to find  bus route 
		test[0] = "<html><body><table><tr><td></td></tr><tr><td></tr></td>";
        try{
        	// The route cursor is read from its first row only; that row carries the heading
        	// values, the counts and, from column start_stage on, one stage per column.
        	Cursor c = db.bus_route(j);
        	c.getColumnIndex("route_no_id");
        	c.moveToFirst();
        	// The heading and the stage list use two separate try blocks, so a failure in the
        	// heading still leaves the stage list to be read.
        	if (c != null) {
				// Any exception in this block ends the heading and statistics part silently,
				// leaving startText1 and startText2 with their earlier values.
				try{
        		// Column 6 is the title line; columns 7 and 8 follow as the "from to" line, each
        		// uppercased.
        		test[0] += "<center><b>" +c.getString(start_stage-4).toUpperCase() +"</b> "+ "</center>";
        		test[0] += "<center><b>" +
					    c.getString(start_stage-3).toUpperCase() +"</b> "+ 
					    "<i>to</i>" + " <b>"+
					    c.getString(start_stage-2).toUpperCase() +"</b>" +
					   "<table>";
				// Column 0 is the travel duration in minutes, and columns 2 to 5 are the counts of
				// AC, express, deluxe and ordinary buses.
				int duration = c.getInt(0);
				int ac=c.getInt(2);
				int xprs=c.getInt(3);
				int dlx=c.getInt(4);
				int ord=c.getInt(5);
				// The total across the four bus types is the divisor for the frequency below.
				int tot=ac+xprs+dlx+ord;
				int frquency=0;

					// Frequency is twice the duration divided by the total, in whole minutes.
					// Example: duration 75 and 10 buses give 150 / 10 = 15. With a total of 0 the
					// division is skipped and frequency stays 0, which then counts as high
					// frequency.
					if(tot!=0)
						frquency=(duration*2)/tot;

				test[0] += "<tr><td>" +
					    "<b>"+ "Travel Duration: " +"</b>"+"</td><td>" + duration +" mts(approx.)"+ "</td></tr>";
				test[0] += "<tr><td>" +
					    "<b>"+ "AC Volvo: " +"</b>"+"</td><td>" + ac + "</td></tr>";
				test[0] += "<tr><td>" +
					    "<b>"+ "Express: " +"</b>"+"</td><td>" + xprs + "</td></tr>";				
				test[0] += "<tr><td>" +
					    "<b>"+ "Deluxe: " +"</b>"+"</td><td>" + dlx + "</td></tr>";
				test[0] += "<tr><td>" +
					    "<b>"+ "Ordinary: " +"</b>"+"</td><td>" + ord + "</td></tr>";
				test[0] += "<tr><td>" +
					    "<b>"+ "Frequency: " +"</b>"+"</td><td>" + frquency +" mts(approx.)"+"</td></tr>";
				test[0] += "</table><br/><b>Stages</b><br/><br/><table>";

					// Bands: up to 16 minutes is high, 17 to 30 is medium, above 30 is low.
					// Example: duration 90 with 8 buses gives 180 / 8 = 22, so "Medium Frquency ".
					if(frquency<=16)
						startText1= "High Frequency ";
					else if(frquency>16 && frquency<=30)
						startText1= "Medium Frquency ";
					else
						startText1= "Low Frquency ";

				// The trip time text uses the raw duration, not the frequency.
				startText2 = " Trip Time - "+ duration +" mts.";
                } catch (Exception
		e) {
	}
			//to print required field values in a dynamic array
        	try
			{
        		// Walks every column from start_stage to the last column. A null column is skipped
        		// entirely; an empty string is stored in stg but not listed. Example: columns
        		// holding "A", null, "", "B" store A, "", B in slots 0 to 2 (pi ends at 4) and
        		// list only A and B.
        		for(i=start_stage; i<c.getColumnCount(); i++)
        		{
        			String stageName = c.getString(i);

					if (stageName != null) {
						stg[pi - 1] = stageName;
						pi=pi+1;

        				// Stage names are uppercased only in the HTML; stg keeps the text as read
        				// from the cursor.
        				if(stageName.length()!=0)
							test[0] += "<tr><td>" +
									stageName.toUpperCase() +"</td></tr>";
					}
        		}
			}
        	catch(Exception error) 
	    	{
				// Reached when a stage column read throws; with an empty cursor the first
				// getString fails, so an unknown route number ends up here. The route number is
				// HTML-escaped before it is put into the page.
				test[0] += "<br/><br/>" + "<p><i>" + "Bus Route: " + TextUtils.htmlEncode(MtcbusActivity.busrt) + " is not found" + "</i></p>";

				Log.v("kavin", "kavinroute takes a null value into the integer array");

        	}
        	}
        	// The cursor is closed after both reading blocks, whether they finished or stopped at
        	// an exception.
        	c.close();

			// pi - 1 stages were stored. Slots from there to 49 are cleared.
			for(int hi=pi-1;hi<50;hi++)
			  {
			   stg[hi]=null;
			  }
        } catch(SQLException e1) {
	    	// A database error in the route lookup appends a short text to slot 0 and still lets
	    	// the timetable part run.
	    	test[0] += "not found" ;
	    }
        
        // Slot 1 starts empty so the three timetable sections can be appended in order.
        test[1] = "";
        
        try{

			// Each timetable row gives source in column 2, destination in column 3 and a
			// ready-made timings text in column 4, which is inserted as it is.
			Cursor c1 = db.busTimetable(j);

			c1.moveToFirst();
			if(c1 != null){
				try{
					// With no rows, slot 1 is replaced by a fixed message; the night and GS
					// sections below can still append after it.
					if(c1.getCount()!=0){
						// The do-while reads the first row before testing, which is why the count
						// check comes first.
						do{

							String source = c1.getString(2);
							String destn = c1.getString(3);
							String timings = c1.getString(4);

							test[1] += "<p>" + "<b>" + source.toUpperCase() + "</b> " + "<i>to</i>" + " <b>" + destn.toUpperCase() + "</b>" + "</p>" + "<p >" +
									timings +
									"</p>";

						} while(c1.moveToNext());
					}else
						test[1]="No Bus Timings Found";
				}catch (Exception e) {}}
			c1.close();

			// The night timetable gets its heading only when it has rows, so an empty result adds
			// nothing.
			Cursor c2 = db.nsbusTimetable(j);
			try{

				c2.moveToFirst();
				if(c2 != null && c2.getCount()!=0){
					// This heading goes directly after the regular rows with no separator, and the
					// night rows follow it.
					test[1] += "<b>" + "Night Bus Timings" + "</b>" ;
					do{

						String source = c2.getString(2);
						String destn = c2.getString(3);
						String timings = c2.getString(4);

						test[1] += "<p>" + "<b>" + source.toUpperCase() + "</b> " + "<i>to</i>" + " <b>" + destn.toUpperCase() + "</b>" + "</p>" + "<p >" +
								timings +
								"</p>";

					} while(c2.moveToNext());
				}
			}catch (Exception e) {}
			c2.close();

			// Same layout as the night section, under a "GS Timings" heading, again only when rows
			// exist.
			Cursor c3 = db.gsbusTimetable(j);
			try{

				c3.moveToFirst();
				if(c3 != null && c3.getCount()!=0){
					test[1] += "<b>" +  "GS Timings" + "</b>";
					do{

						String source = c3.getString(2);
						String destn = c3.getString(3);
						String timings = c3.getString(4);

						test[1] += "<p>" + "<b>" + source.toUpperCase() + "</b> " + "<i>to</i>" + " <b>" + destn.toUpperCase() + "</b>" + "</p>" + "<p >" +
								timings +
								"</p>";

					} while(c3.moveToNext());
				}
			}catch (Exception e) {}
			c3.close();

        } catch(SQLException e1) {
	    	// A database error from any of the timetable queries is reported in slot 0, not slot
	    	// 1.
	    	test[0] += "timings not found"+e1.getMessage() ;
	    }
        
       // The helper is closed here; stgfndrdialog does the same lookups but leaves its helper
       // open.
       db.close();
		return test ;
	}
	
	

	/**
	 * Builds the same two pages as stgfndr for MtcbusActivity.busrt, but writes nothing to stg and
	 * does not close db. The heading joins the two end stages with a plain "to", and the not-found
	 * message is not italic. It still sets startText1 and startText2 when the heading succeeds.
	 */
	public String[] stgfndrdialog(Databasenew db){

		String j = MtcbusActivity.busrt.toUpperCase().trim();
		String test[]=new String[2];

		// Uses the same fixed opening as stgfndr so both pages look alike.
		test[0] = "<html><body><table><tr><td></td></tr><tr><td></tr></td>";
		//to find  bus route
		try{
			Cursor c = db.bus_route(j);
			c.getColumnIndex("route_no_id");
			c.moveToFirst();
			if (c != null) {
				try{
					// Columns 6, 7 and 8 give the title and the two end stages, as in stgfndr.
					test[0] += "<center><b>" +c.getString(start_stage-4).toUpperCase() +"</b> "+ "</center>";
					test[0] += "<center><b>" +
							c.getString(start_stage-3).toUpperCase() +"</b> "+
							"to" + " <b>"+
							c.getString(start_stage-2).toUpperCase() +"</b>" +
							"<table>";
					int duration = c.getInt(0);
					int ac=c.getInt(2);
					int xprs=c.getInt(3);
					int dlx=c.getInt(4);
					int ord=c.getInt(5);
					int tot=ac+xprs+dlx+ord;
					int frquency=0;

					// Same frequency rule: twice the duration over the bus total, left at 0 when
					// the total is 0.
					if(tot!=0)
						frquency=(duration*2)/tot;

					test[0] += "<tr><td>" +
							"<b>"+ "Travel Duration: " +"</b>"+"</td><td>" + duration +" mts(approx.)"+ "</td></tr>";
					test[0] += "<tr><td>" +
							"<b>"+ "AC Volvo: " +"</b>"+"</td><td>" + ac + "</td></tr>";
					test[0] += "<tr><td>" +
							"<b>"+ "Express: " +"</b>"+"</td><td>" + xprs + "</td></tr>";
					test[0] += "<tr><td>" +
							"<b>"+ "Deluxe: " +"</b>"+"</td><td>" + dlx + "</td></tr>";
					test[0] += "<tr><td>" +
							"<b>"+ "Ordinary: " +"</b>"+"</td><td>" + ord + "</td></tr>";
					test[0] += "<tr><td>" +
							"<b>"+ "Frequency: " +"</b>"+"</td><td>" + frquency +" mts(approx.)"+"</td></tr>";
					test[0] += "</table><br/><b>Stages</b><br/><br/><table>";

					// Same bands as stgfndr: up to 16 high, 17 to 30 medium, above 30 low.
					if(frquency<=16)
						startText1= "High Frequency ";
					else if(frquency>16 && frquency<=30)
						startText1= "Medium Frquency ";
					else
						startText1= "Low Frquency ";

					startText2 = " Trip Time - "+ duration +" mts.";
				} catch (Exception
						e) {
				}
			//to print required field values in a dynamic array
			try
			{
				// Unlike stgfndr, both null and empty stage columns are skipped, and nothing is
				// stored.
				for(int i=start_stage; i<c.getColumnCount(); i++)
				{
					String stageName = c.getString(i);
					if (stageName!=null)
						if(stageName.length()!=0)
							test[0] += "<tr><td>" +
									stageName.toUpperCase() +"</td></tr>";

				}


			}
			catch(Exception error)
			{
				// An unknown route reaches this message the same way as in stgfndr, through a
				// failing column read.
				test[0] += "<br/><br/>" + "<p>" + "Bus Route: " + TextUtils.htmlEncode(MtcbusActivity.busrt) + " is not found" + "</p>";

				Log.v("kavin", "kavinroute takes a null value into the integer array");

			}
			}
			// Closes only the cursor; the db helper stays open for the caller.
			c.close();
		} catch(SQLException e1) {
			test[0] += "not found" ;
		}

		// Slot 1 collects the regular, night and GS timetable sections in that order.
		test[1] = "";

		try{

			Cursor c1 = db.busTimetable(j);

			c1.moveToFirst();
			if(c1 != null){
				try{
					// An empty regular timetable replaces slot 1 with a fixed message, and the
					// later sections can still append to it.
					if(c1.getCount()!=0){
						do{

							String source = c1.getString(2);
							String destn = c1.getString(3);
							String timings = c1.getString(4);

							test[1] += "<p>" + "<b>" + source.toUpperCase() + "</b> " + "<i>to</i>" + " <b>" + destn.toUpperCase() + "</b>" + "</p>" + "<p >" +
									timings +
									"</p>";

						} while(c1.moveToNext());
					}else
						test[1]="No Bus Timings Found";
				}catch (Exception e) {}}
			c1.close();

			// Night rows are appended under their heading only when the cursor has rows.
			Cursor c2 = db.nsbusTimetable(j);
			try{

				c2.moveToFirst();
				if(c2 != null && c2.getCount()!=0){
					test[1] += "<b>" + "Night Bus Timings" + "</b>" ;
					do{

						String source = c2.getString(2);
						String destn = c2.getString(3);
						String timings = c2.getString(4);

						test[1] += "<p>" + "<b>" + source.toUpperCase() + "</b> " + "<i>to</i>" + " <b>" + destn.toUpperCase() + "</b>" + "</p>" + "<p >" +
								timings +
								"</p>";

					} while(c2.moveToNext());
				}
			}catch (Exception e) {}
			c2.close();

			// GS rows follow the same pattern as the night rows.
			Cursor c3 = db.gsbusTimetable(j);
			try{

				c3.moveToFirst();
				if(c3 != null && c3.getCount()!=0){
					test[1] += "<b>" +  "GS Timings" + "</b>";
					do{

						String source = c3.getString(2);
						String destn = c3.getString(3);
						String timings = c3.getString(4);

						test[1] += "<p>" + "<b>" + source.toUpperCase() + "</b> " + "<i>to</i>" + " <b>" + destn.toUpperCase() + "</b>" + "</p>" + "<p >" +
								timings +
								"</p>";

					} while(c3.moveToNext());
				}
			}catch (Exception e) {}
			c3.close();

		} catch(SQLException e1) {
			// A database error in the timetable queries is written to slot 0.
			test[0] += "timings not found"+e1.getMessage() ;
		}

		// Returns without closing db, so the caller keeps control of the helper.
		return test ;
	}



	/**
	 * Lists every bus route passing the stop in MtcbusActivity.a1 and, on a second page, the
	 * nearby stops with how many routes serve each. Nearby stops come from the stages just before
	 * and after the stop on each route, plus the stops that stopDb places inside a square around
	 * it. It resets stg and redstg, stores the stop in stg[0], stores the nearby stops in redstg,
	 * and switches the dialog flags to the bus view.
	 */
	public String[] stage_info(Databasenew db, Db2 stopDb){
		ticker = 1;//reset ticker
		// Collects nearby stop names in the order they are found; the contains checks below keep
		// each name once.
		ArrayList<String> surroundStages = new ArrayList<String>();
// Clears all 50 slots of both arrays so nothing from an earlier train or route search remains.
for(int mg=0;mg<50;mg++)
	stg[mg]=null;
for(int mg=0;mg<50;mg++)
redstg[mg]=null;

		// After the clearing, stg holds only the searched stop itself.
		stg[0] = MtcbusActivity.a1;
		startText1 = " ";startText2 = " ";
		// Marks the bus dialog as active and the train dialog as inactive for the activity.
		MtcbusActivity.traindialog = 0;//reset traindialog flag
		MtcbusActivity.busdialog = 1;
		String test[] =new String[2];
		// The page defines showToast, which calls app.makeToast with the message and 10 and
		// returns false, so a route button's click hands its route number to the host app object.
		test[0] = "<html><head>"
		   +"\t<script type='text/javascript'>function showToast(message){"
		   +"app.makeToast(message, 10); return false;" 
		   +"}</script></head><body><table><tr><td></td></tr><tr><td></tr></td>";

		//to find  bus route
        try{
			// The stop name is uppercased and trimmed; the same value is compared against every
			// stage column below.
			String i = MtcbusActivity.a1.toUpperCase().trim();
        	Cursor c = db.stage_details(i);

        	// The route number column is found by name, while the stage columns are read by
        	// position from start_stage.
        	int Column1= c.getColumnIndex("route_no_id");

        	// When tourstop holds anything but "noval" (any case), the page first shows it as a
        	// heading with a1 as its nearest stop. tourstop is set back to "noval" after the
        	// query, so this heading appears only once.
        	if(MtcbusActivity.tourstop.compareToIgnoreCase("noval")!=0)
        		  test[0] += "<div><center><b>"+ TextUtils.htmlEncode(MtcbusActivity.tourstop.toUpperCase().trim())+ "</b></center></div><div><p><center>Nearest Stop - "+ "<b>" +TextUtils.htmlEncode(MtcbusActivity.a1.toUpperCase()) +"</b>"+ "</center></p></div>";
        	
        	c.moveToFirst();
        	if (c != null) {
        		 // The count shown is the number of cursor rows, one per route through the stop.
        		 test[0] += "<div><center><b>" +c.getCount() +"</b> Buses passing through "+ "<b>" + TextUtils.htmlEncode(MtcbusActivity.a1.toUpperCase().trim()) +"</b>"+"</center></div>"+
        				"<table  style='width:100%;' border=1 CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th>ROUTE</th><th>SOURCE - DESTINATION</th></tr>";
        	try
			{
				// Runs once per route row and leaves only when moveToNext returns false or a read
				// throws into the catch below.
				while(true)
        		{
					String stage=c.getString(Column1);
				// locate the searched stop among the stage columns of this route
				int stgplc=start_stage;			
			// Scans the stage columns from start_stage until one matches the stop, ignoring case
			// and outer spaces. If no column matches, stgplc ends at the column count, the next
			// reads throw, and the remaining rows are skipped through the catch.
			while(stgplc<c.getColumnCount())
			{
				if(i.compareToIgnoreCase(c.getString(stgplc).trim())==0)
{
break;
					}				
stgplc++;
			}
// The stages in the columns just before and just after the match are neighbours of the searched
// stop on this route.
String stagefrwrd=c.getString(stgplc-1).toUpperCase().trim();
String stagebckwrd=c.getString(stgplc+1).toUpperCase().trim();

// A neighbour is added once, and only when it is not empty. Example: a match at column 12 with "X"
// in column 11 and "" in column 13 adds only X.
if(surroundStages.contains(stagefrwrd)==false&&stagefrwrd.compareToIgnoreCase("")!=0)
surroundStages.add(stagefrwrd.toUpperCase().trim());

if(surroundStages.contains(stagebckwrd)==false&&stagebckwrd.compareToIgnoreCase("")!=0)
surroundStages.add(stagebckwrd.toUpperCase().trim());

					
			// After the loop, indx is the first empty stage column, or the column count when none
			// is empty, so indx - 1 is the last filled stage.
			int indx=0;

try{
					// Example: stage columns holding "A", "B", "C", "" stop the loop at the
					// fourth, so the row shows "A - C".
					for(indx=start_stage; indx<c.getColumnCount(); indx++)
					{						
        					String stageName = c.getString(indx);
        					if (stageName.compareTo("")==0)							
        						break;
					}
			}catch (Exception e) {
				// A failing read here writes its message into the page but keeps the row.
				test[0] += e.getMessage();
			}
// Each route becomes a green button whose id, value and label are the route number, followed by
// the first and last stage of that route.
test[0]+= "<tr><td><center><b><button id=" + stage+ " onClick='showToast(\"" + stage + "\")' "+
					            "style='vertical-align:center;width:100%;color: black;white-space:nowrap;"
						    + "text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);"
						    +"background: #2ecc71;border: 0 none;line-height: 20px;"
						    + "cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;"
						    + "box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;"
						    + "border-radius: 2px 2px 2px 2px;display: inline-block;'" 
						    + " value=" + stage + ">" +stage+ "</b></center></button>" + 
					"</td><td>" +
						c.getString(start_stage).toUpperCase().trim() + " - "+
							c.getString(indx-1).toUpperCase().trim() +" </td></tr>";

			// Advances to the next route row; false means the last row was done.
			if(c.moveToNext()==false)
        		   break;
			}
			}
        	catch(Exception error) 
	    	{
				// Any exception during the rows ends the table early and appends a not-found
				// message, with the stop name escaped, and the exception text.
				test[0] += "<br/><br/>" + "<p><i>" + "Bus Route: " + TextUtils.htmlEncode(MtcbusActivity.a1) + " is not found" + "</i></p>"+error.getMessage();
        	}
        	}
        	// Closed whether the rows finished normally or through the catch.
        	c.close();
        } catch(SQLException e1) {
	    	test[0] += "not found" ;
	    }
        // Reset so the tourstop heading is not shown again on the next call.
        MtcbusActivity.tourstop="noval";
        // Closes the route table and the outer table opened at the start of the page.
        test[0] += "</table>"+"</table>"+ "</body></html>";
	    	// Coordinates come back as whole numbers, and as 0 and 0 when the stop is not found.
	    	int s_point[] = start_from_point(stopDb,MtcbusActivity.a1.trim());
	    	// The square reaches 4000 units each way from the stop. Example: a stop at (130000,
	    	// 802000) searches from (126000, 798000) to (134000, 806000). btwn_sqr also closes
	    	// stopDb.
	    	ArrayList<String> btwnstp=btwn_sqr(stopDb,(s_point[0]-4000),(s_point[1]-4000),(s_point[0]+4000),(s_point[1]+4000));	    	
for(	    String sqlbtwnst : btwnstp) {
// Stops from the square are added after the route neighbours, skipping empty names, names already
// listed and the searched stop itself.
if(surroundStages.contains(sqlbtwnst)==false&&sqlbtwnst.compareToIgnoreCase("")!=0&&sqlbtwnst.compareToIgnoreCase(MtcbusActivity.a1.trim())!=0)
surroundStages.add(sqlbtwnst);
	    	}     
// The second page lists each nearby stop with its route count.
test[1]="<html><body<div><center><b>"+
"Stages near by " +TextUtils.htmlEncode(MtcbusActivity.a1.toUpperCase().trim())+"</b></center></div><table>";

// ch indexes redstg; with 50 slots, the nearby list has to stay within 50 names.
int ch=0;
	    for(String s : surroundStages) {      			
			// Each nearby stop is queried again, only to count the routes through it.
			Cursor c = db.stage_details(s.trim());
			c.moveToFirst();
// redstg keeps the same order as the rows of the second page.
redstg[ch]=s.trim();
			test[1]+="<tr><td>"+s+"</td><td>"+ c.getCount() +" Routes</td></tr>";
			c.close(); ch++;
	    	}
// Closes the nearby table and the second page.
test[1]+="</table></body></html>";
		return test ;
	}	
	    
	/**
	 * Looks up a stop in stopDb and returns its two coordinates as whole numbers, truncated from
	 * the doubles in columns 1 and 2. Every row is read, so with several matches the last row
	 * wins. A failed read or lookup is logged and leaves both values at 0.
	 */
	public  int [] start_from_point(Db2 stopDb, String place)	    
	   {
	       	// Starts as {0, 0}, which is what callers get when the place is missing.
	       	int point[] = new int[2]; 
	       	try{	    			
	    			Cursor c = stopDb.plc(place.trim());
	    			c.moveToFirst();
	    			
	    			
	    			if (c != null)
	    				do{
	    					
	    					try{    	    			    	
	    	    			    
	    						// The cast drops the fraction: 130456.9 becomes 130456.
	    						point[0] = (int)c.getDouble(1);
	    						point [1]= (int)c.getDouble(2);
	    						c.getString(0).toUpperCase().trim();
	    					
	    						}
	    						
	    					catch(Exception error) 
	    			    	{
	    						
	    						// With an empty cursor the first read throws and lands here, and
	    						// moveToNext then returns false, so the loop ends with the
	    						// defaults.
	    						Log.v("kavin", "kavinastagetestlist takes a null value into the integer array "+place);

	    			    	}
	    	    		} while(c.moveToNext());

	      
	    			// The cursor is closed, but stopDb stays open; btwn_sqr closes it.
	    			c.close();

	       	} catch(Exception error) 
	       {

	       			Log.v("kavin", "a_calldb null at stage");
	       			
	       	}        
	       	return point;

	    	
	   }

	  /**
	   * Returns the names of all stops that stopDb's square query finds between the two corner
	   * points, each uppercased and trimmed, in cursor order. A row that fails to read is logged
	   * and skipped. The list is empty when nothing is found or the query fails.
	   */
	  public ArrayList<String> btwn_sqr(Db2 stopDb, int s_lat, int  s_lng, int d_lat, int d_lng)
	   {
	       	ArrayList<String> l = new ArrayList<String>();	    	
	       	    	
	    	try{
	    			// The corners are passed in the order lower first, then upper, as the callers
	    			// build them from a centre and an offset.
	    			Cursor c = stopDb.sqr(s_lat,s_lng, d_lat, d_lng);
	    			c.moveToFirst();
	
	    			
	    			if (c != null)
	    				do{
	    					
	    					try{    	    			    	
	    	    			    

	    						// Names are normalized here so they compare equal to the
	    						// uppercased names the callers keep.
	    						l.add(c.getString(0).toUpperCase().trim());
	    		    	    	
	    						}
	    						
	    					catch(Exception error) 
	    			    	{
	    						
	    						Log.v("kavin", "kavin adff "+error.getMessage());

	    			    	}
	    	    		} while(c.moveToNext());

	      
	    			// Closed only on success; an exception before this line goes straight to the
	    			// outer catch.
	    			c.close();

	       	} catch(Exception error) 
	       {
	    	   
	    	   Log.v("kavin", "kavin Error sqr "+error.getMessage());

	       }
		// Closes stopDb after every call, so a caller that needs stopDb again must be able to
		// reopen it.
		stopDb.close();
	       	return l;

	    	
	   }
	/**
	 * Builds the train search between MtcbusActivity.tstation and tstationto. Slot 0 gets a
	 * heading, a bar with distance, stops and time, and up to five upcoming trains per line; slot
	 * 1 gets the full timetable grouped by hour. Along the way it stores the stations between the
	 * two ends in stg, the stops near both ends in redstg, the sort Direction, and the dialog
	 * flags for the train view.
	 */
	public String[] train_station(Db2 stopDb,Db3 tDb){
		// Marks a train search as the last lookup; stage_info uses 1.
		ticker = 3;
		String test[]=new String[2];
		startText1 = " ";startText2 = " ";
		// Set to 1 when no direct train exists, which later skips the heading and summary bar.
		int headertag=0;
		MtcbusActivity.traindialog = 1;
		MtcbusActivity.busdialog = 0;
		// The counters are shared across all route rows: counter limits upcoming trains per row,
		// stgfiller makes stg fill only once, and i ends as the number of stations stored.
		int counter=0,stgfiller=0,travelDistance=0,tHrs=0,tMins=0,stops=0,i=0;

		// Clears all slots of both arrays before refilling.
		for(int mg=0;mg<50;mg++)
			stg[mg]=null;
		for(int mg=0;mg<50;mg++)
			redstg[mg]=null;

		int tf = MtcbusActivity.tstation.trim().length();
      		 int tt = MtcbusActivity.tstationto.trim().length();

		// Drops the last two characters of each station string for the heading, so "ABCDE" is
		// shown as "ABC". A string shorter than two characters makes substring throw before
		// anything is built.
		String tfrom = MtcbusActivity.tstation.trim().substring(0,tf-2);
		String tto = MtcbusActivity.tstationto.trim().substring(0,tt-2);

		test[0] = "<html><head>"
				   +"\t<script type='text/javascript'>function showToast(message){"
				   +"app.makeToast(message, 10); return false;" 
				   +"}</script></head><body>";

		// Both names are escaped before they go into the page.
		test[0] +=  "<div style='padding:5px;'><center><b>" + TextUtils.htmlEncode(tfrom) + " - " + TextUtils.htmlEncode(tto) + "</b></center></div>";
		// The full timetable page starts with the same heading as the first page.
		trainftmtbl = "<html><body><div style='padding:5px;'><center><b>" + TextUtils.htmlEncode(tfrom) + " - " + TextUtils.htmlEncode(tto) + "</b></center></div>";
		// The heading is set aside and slot 0 is emptied, so the upcoming trains can be built
		// first and the heading and summary bar put in front of them at the end.
		String frmto = test[0];
		test[0] = "";

		Calendar calendar = Calendar.getInstance();

		int currhour = calendar.get(Calendar.HOUR_OF_DAY);
		int currmin = calendar.get(Calendar.MINUTE);

		// Current time as an HHMM number: 9:05 becomes 905. Timetable times use the same form, so
		// plain number comparison tells which trains are still to come.
		int currtmstmp = (currhour*100) + (currmin);
		Log.v("kavin", "current times " + currtmstmp);

		String tbl_nm="";
		String type = "";

		// From here the values returned by Searching.searchTrain for the full station strings are
		// the keys for the train queries, while the page text keeps using the MtcbusActivity
		// fields.
		tfrom=Searching.searchTrain(MtcbusActivity.tstation.trim());
		tto=Searching.searchTrain(MtcbusActivity.tstationto.trim());

		int[] s_point;
ArrayList<String> surroundStages = new ArrayList<String>();
		try {
			// Each route row is one line and direction that connects the two stations: table name
			// in column 0, up/down flag in column 1, distance in 2, travel minutes in 3, stop
			// count in 4, and route in 5.
			Cursor c = tDb.train_route(tfrom,tto);
			c.getColumnIndex("lvl");
			// Starts at 100 so the first train always opens an hour band, since no real hour
			// equals it.
			int travelTime=0;
			int tmr=100;


			c.moveToFirst();
			if (c != null)
				try{
					// No row means no direct train: a message is written and the summary bar is
					// skipped.
					if(c.getCount()==0){
						headertag = 1;
						test[0] += "<p><i>" + " No direct train from " + "</i><b>" + TextUtils.htmlEncode(MtcbusActivity.tstation.trim()) + "</b> <i>to</i> <b>" + TextUtils.htmlEncode(MtcbusActivity.tstationto.trim()) + "</b>."
								+ "";
					}else do{

						tbl_nm = c.getString(0);
						String updown = c.getString(1).toUpperCase().trim();
						String route = c.getString(5);
						Direction="";


						// Only a "D" flag in any case gives ascending order; every other flag
						// gives descending.
						if(updown.compareToIgnoreCase("D")==0){
							Direction = "ASC";
						}else{
							Direction = "DESC";

						}

						// These values are overwritten for each route row, so the summary bar
						// shows those of the last row processed.
						travelDistance = c.getInt(2);
						travelTime = c.getInt(3);
						stops=c.getInt(4);
						// Negative stop counts, distances and times are turned positive before
						// use.
						if(stops<0)
							stops*=-1;
						tHrs=0;tMins=0;

						if(travelDistance<0)
							travelDistance*=-1;
						if(travelTime<0)
							travelTime*=-1;

						// Example: 95 travel minutes become 1 hour and 35 minutes, shown in the
						// bar as "01h 35m".
						tHrs=travelTime/60;
						tMins=travelTime%60;

						// Timetable rows for this line and direction between the two stations.
						Cursor c1 = tDb.train_tmtbl(tfrom, tto,tbl_nm,updown);

						test[0]+= "<div style='background-color:#A4A4A4; padding:5px;'><center><b>";
						trainftmtbl+="<div style='background-color:#A4A4A4; padding:5px;'><center><b>";
						//for each train display timings
						String header = "";
						// The grey band above each line's trains names where it heads, chosen from
						// the table name and the up/down flag; a table not named here gets an
						// empty band.
						if(tbl_nm.trim().compareToIgnoreCase("msb_tml")==0){
							if(updown.compareToIgnoreCase("D")==0){

								header += "Towards Tambaram, Chengalpattu, Thirumalpur";

							}else{

								header += "Towards Beach";

							}
						}else if(tbl_nm.trim().compareToIgnoreCase("msb_vly")==0){
							if(updown.compareToIgnoreCase("D")==0){

								header += "Towards Velacherir";

							}else{

								header += "Towards Beach";

							}
						}else if(tbl_nm.trim().compareToIgnoreCase("masmsb_trt")==0){

							if(updown.compareToIgnoreCase("D")==0){

								header += "Towards  Avadi, Thiruvallur, Arakkonam, Thiruttani";

							}else{

								header += "Towards Beach/Central";

							}
						}else if(tbl_nm.trim().compareToIgnoreCase("masmsb_slr")==0){
							if(updown.compareToIgnoreCase("D")==0){

								header += "Towards  Gummidipoondi, Sullurpeta";

							}else{

								header += "Towards Beach/Central";

							}
						}else if(tbl_nm.trim().compareToIgnoreCase("pon_trl")==0){

							header += "Thiruvallur - Ponneri";

						}

						// Each route row opens its own upcoming trains table, closed again after
						// its trains.
						test[0] +=header+"</b></center></div>"+"<br/><div><center><b>"+"UpComing Trains"+"</b></center></div>"
								+"<table style='width:100%;' border=1 CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>";
						trainftmtbl+=header+"</b></center></div><div>";


						// A route row whose timetable has no train here skips the do-while, and
						// the rows after it are still listed.
						c1.moveToFirst();
						trainftmtbl+="<table style='width:100%;'><tr><th width=20%>Train#</th><th width=20%>Dep.</th><th width=20%>Arr.</th><th width=20%>Dstn.</th><th width=20%>Type</th></tr>";

						// The do-while reads a row before testing, so this count check keeps a
						// line with no trains from reading an absent row.
						if(c1.getCount()>0)
						do{

							// Column 0 is departure and column 4 arrival, both as HHMM numbers;
							// 1735 splits into hour 17 and minute 35 and prints 17:35. Column 1 is
							// the train number, 2 the destination code, 3 the train type.
							int time2 = c1.getInt(0);
							int totime =c1.getInt(4);
							int hour = time2/100;
							int min = time2%100;
							int tohour = totime/100;
							int tomin = totime%100;

							String formattedhour = String.format("%02d", hour);
							String formattedmin = String.format("%02d", min);
							String formattedtohour = String.format("%02d", tohour);
							String formattedtomin = String.format("%02d", tomin);
							type = c1.getString(3).trim();

							//added a red text for ladies special data
							if(type.compareToIgnoreCase("fast")==0||type.compareToIgnoreCase("semi fast")==0||type.compareToIgnoreCase("memu fast")==0){

								// Fast, semi fast and memu fast types are shown in green, ladies
								// trains in red, and other types as plain text; the same wrapped
								// text appears in both pages.
								type = "<p style='color:green'>" + type + "</p>";

							}else if(type.compareToIgnoreCase("ladies")==0){

								type = "<p style='color:red'>" + type + "</p>";
							}

							String destn =c1.getString(2).trim();

							// Known destination codes are expanded for the upcoming list only; the
							// full timetable prints the raw code from column 2.
							if(destn.compareToIgnoreCase("msb")==0)
								destn = "MSB - CHENNAI BEACH";
							else if(destn.compareToIgnoreCase("mas")==0)
								destn = "MAS - CHENNAI CENTRAL";
							else if(destn.compareToIgnoreCase("TBM")==0)
								destn = "TBM - TAMBARAM";
							else if(destn.compareToIgnoreCase("VLCY")==0)
								destn = "VLCY - VELACHERY";
							else if(destn.compareToIgnoreCase("CGL")==0)
								destn = "CGL - CHENGALPATTU";
							else if(destn.compareToIgnoreCase("TRL")==0)
								destn = "TRL - THIRUVALLUR";
							else if(destn.compareToIgnoreCase("TMLP")==0)
								destn = "TMLP - THIRUMALPUR";
							else if(destn.compareToIgnoreCase("AVD")==0)
								destn = "AVD - AVADI";
							else if(destn.compareToIgnoreCase("AJJ")==0)
								destn = "AJJ - ARAKKONAM";
							else if(destn.compareToIgnoreCase("trt")==0)
								destn = "TRT - TIRUTTANI";
							else if(destn.compareToIgnoreCase("pres")==0)
								destn = "PRES - PATTABIRAM E DEPOT" ;
							else if(destn.compareToIgnoreCase("spe")==0)
								destn = "SPE - SULLURPETA";
							else if(destn.compareToIgnoreCase("pon")==0)
								destn = "PON - PONNERI" ;
							else if(destn.compareToIgnoreCase("gpd")==0)
								destn = "GPD - GUMMIDIPOONDI" ;
							else if(destn.compareToIgnoreCase("enr")==0)
								destn = "ENR - ENNORE";
							else if(destn.compareToIgnoreCase("STM")==0)
								destn = "STM - ST THOMAS MOUNT";
							else if(destn.compareToIgnoreCase("PV")==0)
								destn = "PV - PALLAVARAM";
							else if(destn.compareToIgnoreCase("CJ")==0)
								destn = "CJ - KANCHEEPURAM";
							else if(destn.compareToIgnoreCase("vlr")==0)
								destn = "VLR - VELLORE CONTONMENT";
							else if(destn.compareToIgnoreCase("KBT")==0)
								destn = "KBT - KADAMBATTUR";
							
							// A new hour band starts whenever the departure hour changes. Example:
							// trains at 5:50 and 6:05 put a "6 - 7 Hours" band before the 6:05
							// row. The leading close tag ends the table opened before it, the
							// header table for the first band.
							if(hour!=tmr){
			        			  tmr=hour;
									trainftmtbl += "</table> <p style='background-color:#A4A4A4; padding:5px;'><b>" + hour + " - "+ (hour+1) + " Hours" + "</b></p>"
										+ "<table border=1 style='width:100%' CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>";

			        		  }
							// A train is upcoming when it departs at or after the current time,
							// and each line shows at most five. Example: at 1742, trains at 1735,
							// 1745 and 1750 list only the last two.
							if( (time2 >= currtmstmp) && (counter != 5)){

								// The button carries the train number so a click passes it to
								// showToast; a second row pairs the departure time with the
								// escaped source station.
								test[0] += "<tr><td><table><tr><td>"+"<button id=" + c1.getInt(1) + " onClick='showToast(\"" + c1.getInt(1) + "\")' "
										+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;"
										+ "text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);"
										+ "background: #2ecc71;border: 0 none;line-height: 20px;"
										+ "cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;"
										+ "box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;"
										+ "border-radius: 2px 2px 2px 2px;display: inline-block;'"
										+ " value=" + c1.getInt(1) + ">"
										+ c1.getInt(1) + "</button>" +"</td><td>"+destn+"</td><td>"
										+ type + "</td></tr>"
										+ "<tr><td><b><center>" + formattedhour +":"+formattedmin+ "</center></b></td><td>"+TextUtils.htmlEncode(MtcbusActivity.tstation.trim())+"</td><td></td></tr>";

								// The arrival row pairs the arrival time with the escaped
								// destination station and closes the inner table of this train.
								test[0] += "<tr><td><b><center>" + formattedtohour +":"+formattedtomin+ "</center></b></td><td>"+TextUtils.htmlEncode(MtcbusActivity.tstationto.trim())+"</td><td></td></tr></table></td></tr>";
								counter++;
							}
							// Every train is listed in the full timetable, whatever the current
							// time.
							trainftmtbl +="<tr><td>"+c1.getInt(1)+"</td><td>" + formattedhour +":"+formattedmin+"</td><td>" + formattedtohour +":"+formattedtomin + "</td><td>"+c1.getString(2)+ "</td><td>" + type + "</td></tr>";

						} while(c1.moveToNext());
						c1.close();


						// When no upcoming train was found for this line, the page says none are
						// left today.
						if(counter == 0)

							test[0] += "<p><i>No more trains for this destination from here today</i></p>";



						// The station list is filled from the first route row only; later rows are
						// not walked for stations.
						if(stgfiller==0){

							int fuser=0;

							Log.v("kavin","into train stage list");
							//to find the intermediatory stages between source and destn.
							Cursor c2 = tDb.trainRouteStations(tfrom,tto,route,Direction);
							// i counts stored stations from slot 0.
							i=0;
							c2.moveToFirst();

							String stagetrain="";
							// Stations come in the current Direction order. Storing starts at
							// whichever of the two endpoints appears first and stops after storing
							// the second. Example: A, B, C, D, E searched from D to B stores B, C,
							// D with i ending at 3.
							do{
								stagetrain = c2.getString(1);

								if(stagetrain.compareToIgnoreCase(MtcbusActivity.tstation.trim())==0 || stagetrain.compareToIgnoreCase(MtcbusActivity.tstationto.trim())==0)
								{
									// The second endpoint is stored, then the loop stops, so
									// stations beyond it are never added.
									if(fuser==1)
									{
										stg[i]=stagetrain;
										i++;
										break;
									}
									else
									{
										// At the first endpoint the flag turns on, and the check
										// below stores that endpoint too.
										fuser=1;
									}
								}

								Log.v("kavin","train stage list"+ stagetrain);
								if(fuser==1)
								{
									Log.v("kavin","inseide fuser train stage list"+ stagetrain);

									stg[i]=stagetrain;
									i++;
								}
								Log.v("kavin","train stage list"+ c2.getString(1));
							}while (c2.moveToNext());
							// Marks the station list as done so later route rows skip this block.
							stgfiller=1;

							c2.close();
						}
						// Closes this line's upcoming table and its full timetable section.
						test[0]+=  "</table></div>";
						trainftmtbl +=  "</table></div>";
						// Reset so each line can show up to five upcoming trains.
						counter=0;

					} while(c.moveToNext());

					// Set only when every route row finished without an exception; the empty catch
					// below skips these lines and any remaining rows while keeping the HTML built
					// so far.
					startText1 = "Low Frquency ";
					startText2 = " Trip Time - mts.";
				}catch (Exception e) {}
			// Closed after all route rows or after the catch.
			c.close();

			// Clears every slot after the last stored station, including the whole array when none
			// was stored.
			for(int hi=i;hi<50;hi++)
			{
				stg[hi]=null;
			}
			for(int f=0;f<29;f++)
				Log.v("kavin","kavin"+stg[f]);

		} catch(SQLException e1) {

			test[0] += "not found";

		}

//retrieving sqr for source
	    	// Collects stops inside a box of 4000 units on each side of the source, then of the
	    	// destination. Each pass skips only its own station, so the other endpoint can be
	    	// listed if it lies inside the box.
	    	s_point=start_from_point(stopDb,MtcbusActivity.tstation.trim());
	    	// A station missing from stopDb yields 0 and 0, so its square is built around the
	    	// origin.
	    	ArrayList<String> btwnstp=btwn_sqr(stopDb,(s_point[0]-4000),(s_point[1]-4000),(s_point[0]+4000),(s_point[1]+4000));	    	
for(	    String sqlbtwnst : btwnstp) {
	Log.v("sqr between",sqlbtwnst);
// A name already found, an empty name and the source station itself are skipped.
if(surroundStages.contains(sqlbtwnst)==false&&sqlbtwnst.compareToIgnoreCase("")!=0&&sqlbtwnst.compareToIgnoreCase(MtcbusActivity.tstation.trim())!=0)
surroundStages.add(sqlbtwnst);
	    	}
//retrieving sqr for destination
		s_point=start_from_point(stopDb,MtcbusActivity.tstationto.trim());
		btwnstp=btwn_sqr(stopDb,(s_point[0]-4000),(s_point[1]-4000),(s_point[0]+4000),(s_point[1]+4000));	    	
		for(	    String sqlbtwnst : btwnstp) {
		Log.v("sqr between",sqlbtwnst);
		// The destination pass skips the destination station but keeps names not yet listed,
		// including the source if it falls in this square.
		if(surroundStages.contains(sqlbtwnst)==false&&sqlbtwnst.compareToIgnoreCase("")!=0&&sqlbtwnst.compareToIgnoreCase(MtcbusActivity.tstationto.trim())!=0)
		surroundStages.add(sqlbtwnst);
			    	}
//to store surround stages in redstagearray

int ch=0;
	    // redstg keeps all the names found by both passes, in the order found; unlike stage_info,
	    // no route counts are added.
	    for(String s : surroundStages) {
redstg[ch]=s.trim();ch++;
}

		// Both pages are closed here, before slot 1 takes the full timetable.
		test[0] +=  "</body></html>";
		trainftmtbl +=  "</body></html>";
		Log.v("kavin", "before stitching " + test[0]);
		// The second slot returns the full timetable page built alongside the upcoming list.
		test[1]=trainftmtbl;
		// With at least one route row, slot 0 becomes heading, summary bar and upcoming trains.
		// With none, slot 0 holds only the no-train message, without a heading.
		if(headertag == 0){

			// The upcoming part is kept in trainupcom before the heading and bar are put in front
			// of it.
			trainupcom = test[0];
			// The hours field is "0" followed by tHrs, so 1 hour shows as "01h"; stops and
			// distance come from the last route row processed.
			test[0] = frmto +
					"<table style='width:100%;'><tr><td style='width:30%; white-space: nowrap;' align='left'><b>" + travelDistance + " Kms." + "</b></td>" +
					"<td style='width:40%; white-space: nowrap;' align='center'><b>" + stops +" Stops" + "</b></td>" +
					"<td style='width:30%; white-space: nowrap;' align='right'><b>" + "0" + tHrs + "h " + tMins +"m " + "</b></td>" + "</tr></table>" + trainupcom;
		}
		Log.v("kavin", "train html " + test[0]);
		Log.v("kavin", "train html " + trainftmtbl);
		return test ;

	}
/**
 * Builds a full line page for one line id: slot 0 lists every station with its number, distance
 * and time from the start, and slot 1 gives fixed service counts with first and last train times
 * for that line. The stations are also stored in stg in row order. An id that matches no branch
 * returns the bare opening and closing tags in slot 0 and "<html><body>" in slot 1, with stg left
 * empty.
 */
public String[] trainFullTrack(int trackid, Db3 tDb){
	
	String test[]=new String[2];
	test[1]="";
	int i=0;
	// Cleared first so stg holds only this line's stations; the count i must stay within the 50
	// slots.
	for(int mg=0;mg<50;mg++)
		  {
		   stg[mg]=null;
		  }
	// Both pages start with the same opening tags; each branch appends its own title and content.
	test[0] = "<html><body>";
	test[1] = "<html><body>";

	 // Each branch queries its line's stations with fixed arguments. The do-while reads before
	 // checking, so the query must return at least one row; otherwise the first read throws out of
	 // the method, since nothing here catches it.
	 if(trackid==40700){
     	Cursor c = tDb.fulltrainRouteStations(40700,0,38,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
		test[0] += "<div><center><b>" +
		   		   "Chennai Beach-Tambaram-Chengalpattu Jn-Thirumalpur" +
		   		   "</b></center>" +
		   		 "</div>"
		   		+ "<table style='width:100%;white-space:nowrap;' border=1"
		   		+ " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
		   		+ "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		// Column 3 is minutes from the line's origin: 95 splits into hour 1 and minute 35 and
     		// prints 01:35.
     		// Column 4 is the number shown in the # column, and column 2 the distance.
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			// Station names are stored from slot 0 in the order the cursor returns them, which
     			// with "ASC" is the query's ascending order.
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     	    	Log.v("testing spinner", c.getString(1));
     		test[0] += "<tr "+
     	            " ><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
    
     	} while(c.moveToNext());
     			// The station page is finished before the summary page is started.
     			test[0] += "</table></body></html>";
     			c.close();
     			// The summary page repeats the line title, then lists fixed counts and first and
     			// last train times, with no query behind them.
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Beach-Tambaram-Chengalpattu Jn-Thirumalpur" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			// Weekday services out from the first station come first, then the services back
     			// toward it in the next table.
     			test[1] += "<div><b>" +"Week Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-TBM" +"</td><td>" +"86 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:20"+"</td><td>"+"Last Train 23:59"+"</td></tr>"
     					+ "<tr><td>" +"MSB-CGL" +"</td><td>" +"36 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:55"+"</td><td>"+"Last Train 22:45"+"</td></tr>"
     					+ "<tr><td>" +"MSB-TMLP" +"</td><td>" +"6 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 07:05"+"</td><td>"+"Last Train 20:20"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"TBM-MSB" +"</td><td>" +"122 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:00"+"</td><td>"+"Last Train 23:55"+"</td></tr>"
     					+ "<tr><td>" +"CGL-MSB" +"</td><td>" +"44 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:55"+"</td><td>"+"Last Train 23:10"+"</td></tr>"
     					+ "<tr><td>" +"TMLP-MSB" +"</td><td>" +"6 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:15"+"</td><td>"+"Last Train 07:10"+"</td></tr>"
     					+ "</table>";
     			// Sunday figures follow in the same two-table layout.
     			test[1] += "<div><b>" +"Sundays" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-TBM" +"</td><td>" +"61 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:15"+"</td><td>"+"Last Train 23:59"+"</td></tr>"
     					+ "<tr><td>" +"MSB-CGL" +"</td><td>" +"33 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:55"+"</td><td>"+"Last Train 22:50"+"</td></tr>"
     					+ "<tr><td>" +"MSB-TMLP" +"</td><td>" +"6 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 07:05"+"</td><td>"+"Last Train 20:20"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"TBM-MSB" +"</td><td>" +"100 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:00"+"</td><td>"+"Last Train 23:55"+"</td></tr>"
     					+ "<tr><td>" +"CGL-MSB" +"</td><td>" +"39 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:55"+"</td><td>"+"Last Train 23:10"+"</td></tr>"
     					+ "<tr><td>" +"TMLP-MSB" +"</td><td>" +"6 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:15"+"</td><td>"+"Last Train 07:10"+"</td></tr>"
     					+ "</table>";
     			test[1] += "</table></body></html>";
     
	 }else if(trackid==41000){
     	// Same station table layout as the first branch, for this line's fixed query.
     	Cursor c = tDb.fulltrainRouteStations(41000,0,19,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
		test[0] += "<div><center><b>" +
		   		   "Chennai Beach-Velachery" +
		   		   "</b></center>" +
		   		 "</div>"
		   		+ "<table style='width:100%;white-space:nowrap;' border=1"
		   		+ " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
		   				+ "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Beach-Velachery" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"Week Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-VLY" +"</td><td>" +"68 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:10"+"</td><td>"+"Last Train 22:00"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"VLY-MSB" +"</td><td>" +"68 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:00"+"</td><td>"+"Last Train 22:50"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<div><b>" +"Sundays" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-VLY" +"</td><td>" +"48 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 06:00"+"</td><td>"+"Last Train 22:00"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"VLY-MSB" +"</td><td>" +"48 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 06:50"+"</td><td>"+"Last Train 22:50"+"</td></tr>"
     					+ "</table>";
     				test[1] += "</table></body></html>";
     	
	 }else if(trackid==42400){
     	// Same layout; the summary gives one set of figures for all days.
     	Cursor c = tDb.fulltrainRouteStations(42400,0,22,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
  		   		 "Chennai Central-Gummudidipoondi-Sullurpeta" +
  		   		 "</b></center>" +
  		   		 "</div>"
  		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
  		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
  		   				 + "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Central-Gummudidipoondi-Sullurpeta" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MAS-GPD" +"</td><td>" +"23 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 00:15"+"</td><td>"+"Last Train 23:15"+"</td></tr>"
     					+ "<tr><td>" +"MAS-SPE" +"</td><td>" +"12 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:25"+"</td><td>"+"Last Train 20:35"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"GPD-MAS" +"</td><td>" +"35 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 02:45"+"</td><td>"+"Last Train 22:20"+"</td></tr>"
     					+ "<tr><td>" +"SPE-MAS" +"</td><td>" +"11 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:40"+"</td><td>"+"Last Train 21:40"+"</td></tr>"
     					+ "</table>";
     				test[1] += "</table></body></html>";
     				
 	}else if(trackid==42800){
     	// Same layout; one direction of the summary has a single service, so the last train cell
     	// is left empty.
     	Cursor c = tDb.fulltrainRouteStations(42800,0,23,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
     		   		   "Chennai Beach-Gummudidipoondi-Sullurpeta" +
     		   		   "</b></center>" +
     		   		 "</div>"
     		   		+ "<table style='width:100%;white-space:nowrap;' border=1"
     		   		+ " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
     		   				+ "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     		min = time % 60;
     		lvl = c.getInt(4);
     		stg[i]=c.getString(1);
     		i++;
     		kms = c.getInt(2);
     		formattedhour = String.format("%02d", hour);
     	    formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     		} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Beach-Gummudidipoondi-Sullurpeta" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-GPD" +"</td><td>" +"4 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 09:35"+"</td><td>"+"Last Train 19:50"+"</td></tr>"
     					+ "<tr><td>" +"MSB-SPE" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 14:40"+"</td><td></td></tr>"
						+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"GPD-MSB" +"</td><td>" +"4 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 08:10"+"</td><td>"+"Last Train 20:15"+"</td></tr>"
     					+ "<tr><td>" +"SPE-MSB" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 07:25"+"</td><td></td></tr>"
     					+ "</table>";
     				test[1] += "</table></body></html>";
     				
	}else if(trackid==43100){
     	// Same station table and all-days summary pattern.
     	Cursor c = tDb.fulltrainRouteStations(43100,0,17,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
  		   		 "Chennai Central-Pattabiram E Depot(Military Siding)" +
  		   		 "</b></center>" +
  		   		 "</div>"
  		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
  		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
  		   				 + "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Central-Pattabiram E Depot(Military Siding)" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MAS-PRES" +"</td><td>" +"13 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:15"+"</td><td>"+"Last Train 22:30"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"PRES-MAS" +"</td><td>" +"15 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:20"+"</td><td>"+"Last Train 22:35"+"</td></tr>"
     					+ "</table>";
     				test[1] += "</table></body></html>";
     				
	}else if(trackid==43500){
     	// Same layout with four destinations in each direction of the summary.
     	Cursor c = tDb.fulltrainRouteStations(43500,0,31,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
    		   		 "Chennai Central-Avadi-Thiruvallur-Arakkonam-Tiruttani" +
    		   		 "</b></center>" +
    		   		 "</div>"
    		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
    		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
    		   				 + "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Central-Avadi-Thiruvallur-Arakkonam-Tiruttani" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MAS-AVD" +"</td><td>" +"16 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 00:15"+"</td><td>"+"Last Train 23:25"+"</td></tr>"
     					+ "<tr><td>" +"MAS-TRL" +"</td><td>" +"29 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:40"+"</td><td>"+"Last Train 23:40"+"</td></tr>"
     					+ "<tr><td>" +"MAS-AJJ" +"</td><td>" +"19 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:30"+"</td><td>"+"Last Train 22:45"+"</td></tr>"
     					+ "<tr><td>" +"MAS-TRT" +"</td><td>" +"10 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:00"+"</td><td>"+"Last Train 20:15"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"AVD-MAS" +"</td><td>" +"90 Services" +"</td></tr>"
         				+ "<tr><td>" +"First Train 03:36"+"</td><td>"+"Last Train 23:08"+"</td></tr>"
     					+ "<tr><td>" +"TRL-MAS" +"</td><td>" +"62 Services" +"</td></tr>"
    					+ "<tr><td>" +"First Train 03:50"+"</td><td>"+"Last Train 22:40"+"</td></tr>"
     					+ "<tr><td>" +"AJJ-MAS" +"</td><td>" +"30 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 03:45"+"</td><td>"+"Last Train 22:05"+"</td></tr>"
     					+ "<tr><td>" +"TRT-MAS" +"</td><td>" +"11 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:40"+"</td><td>"+"Last Train 21:40"+"</td></tr>"
     					+ "</table>";
     			test[1] += "</table></body></html>";
     				
	}else if(trackid==43750){
     	// Same station table and all-days summary pattern.
     	Cursor c = tDb.fulltrainRouteStations(43750,0,18,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
    		   		 "Chennai Beach-Pattabiram E Depot(Military Siding)" +
    		   		 "</b></center>" +
    		   		 "</div>"
    		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
    		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
    		   				 + "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Beach-Pattabiram E Depot(Military Siding)" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MAS-PRES" +"</td><td>" +"4 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 09:05"+"</td><td>"+"Last Train 17:22"+"</td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"PRES-MAS" +"</td><td>" +"2 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 08:40"+"</td><td>"+"Last Train 20:35"+"</td></tr>"
     					+ "</table>";
     			test[1] += "</table></body></html>";
     				
	}else if(trackid==43820){
     	// Same layout; single-service rows leave the last train cell empty.
     	Cursor c = tDb.fulltrainRouteStations(43820,0,33,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
    		   		 "Chennai Beach-Avadi-Thiruvallur-Arakkonam-Tiruttani" +
    		   		 "</b></center>" +
    		   		 "</div>"
    		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
    		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
    		   				 + "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
     		   		   "Chennai Beach-Avadi-Thiruvallur-Arakkonam-Tiruttani" +
     		   		   "</b></center>" +
     		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-AVD" +"</td><td>" +"7 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 07:10"+"</td><td>"+"Last Train 21:45"+"</td></tr>"
     					+ "<tr><td>" +"MSB-TRL" +"</td><td>" +"9 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:30"+"</td><td>"+"Last Train 18:20"+"</td></tr>"
     					+ "<tr><td>" +"MSB-AJJ" +"</td><td>" +"4 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 01:20"+"</td><td>"+"Last Train 18:05"+"</td></tr>"
     					+ "<tr><td>" +"MSB-TRT" +"</td><td>" +"2 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 12:10"+"</td><td>"+"Last Train 18:20"+"</td></tr>"
     					+ "<tr><td>" +"MSB-Vellore Cont." +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 18:00"+"</td><td></td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"AVD-MSB" +"</td><td>" +"23 Services" +"</td></tr>"
         				+ "<tr><td>" +"First Train 04:10"+"</td><td>"+"Last Train 20:51"+"</td></tr>"
     					+ "<tr><td>" +"TRL-MSB" +"</td><td>" +"11 Services" +"</td></tr>"
    					+ "<tr><td>" +"First Train 04:35"+"</td><td>"+"Last Train 19:45"+"</td></tr>"
     					+ "<tr><td>" +"AJJ-MSB" +"</td><td>" +"6 Services" +"</td></tr>"
     					+ "<tr><td>" +"First Train 04:00"+"</td><td>"+"Last Train 16:20"+"</td></tr>"
     					+ "<tr><td>" +"TRT-MSB" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 06:00"+"</td><td>"+"Last Train 21:40"+"</td></tr>"
     					+ "</table>";
     			test[1] += "</table></body></html>";
     				
	}else if(trackid==99998){
     	// Same layout; every route in the summary has a single service.
     	Cursor c = tDb.fulltrainRouteStations(99998,0,33,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
    		   		 "Ponneri-Avadi-Thiruvallur" +
    		   		 "</b></center>" +
    		   		 "</div>"
    		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
    		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
    		   				 + "<tr align='center'><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr><td align='center'>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
    		   		   "Ponneri-Avadi-Thiruvallur" +
    		   		   "</b></center>" +
    		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"PON-TRL" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 15:40"+"</td><td></td></tr>"
     					+ "<tr><td>" +"ENR-TRL" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 06:43"+"</td><td></td></tr>"
     					+ "</table>";
     			test[1] += "<table>"
     					+ "<tr><td>" +"TRL-PON" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 05:25"+"</td><td></td></tr>"
     					+ "</table>";
     			test[1] += "</table></body></html>";
     				
	}else if(trackid==99999){
     	// Same station table; the summary lists only one direction.
     	Cursor c = tDb.fulltrainRouteStations(99999,0,5,"ASC");
     	c.moveToFirst();
     	int hour=0;
     	int min=0;
     	int time=0;
     	String formattedhour;
     	String formattedmin;
     	int kms=0;
		int lvl=0;
     	test[0] += "<div><center><b>" +
    		   		 "Chennai Beach-Chennai Central" +
    		   		 "</b></center>" +
    		   		 "</div><br/>"
    		   		 + "<table style='width:100%;white-space:nowrap;' border=1"
    		   		 + " CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES>"
    		   				 + "<tr><th>#</th><th>Station</th><th>Kms.</th><th>Hrs.</th></tr>";
     	do {
     		time = c.getInt(3);
     		hour = time / 60;
     				min = time % 60;
     			lvl = c.getInt(4);
     			kms = c.getInt(2);
     			stg[i]=c.getString(1);
     			i++;
     			formattedhour = String.format("%02d", hour);
     	    	formattedmin = String.format("%02d", min);
     		test[0] += "<tr align='center'><td>"
     		    + lvl + "</td><td>" +
     			c.getString(1) +"</td><td>"+ kms + "</td><td>"+ formattedhour + ":"+ formattedmin +"</td></tr>";
     	} while(c.moveToNext());
     			test[0] += "</table></body></html>";
     			c.close();
     			test[1] += "<div><center><b>" +
    		   		   "Chennai Beach-Chennai Central" +
    		   		   "</b></center>" +
    		   		 "</div>";
     			test[1] += "<div><b>" +"All Days" +"</b></div>"
     					+ "<table>"
     					+ "<tr><td>" +"MSB-MAS" +"</td><td>" +"1 Service" +"</td></tr>"
     					+ "<tr><td>" +"First Train 16:45"+"</td><td></td></tr>"
     					+ "</table>";
     
	 }
	 // Appended after every branch, including when no branch matched.
	 test[0] += "</"+ "html></body" + ">";
	return test;
}


	/**
	 * Builds the stop times of one train from MtcbusActivity.busNoDialog. The number's range
	 * selects which train table to read and which station list to show; each station row names a
	 * column in the train's row, and that column holds the time there. It writes startText1 and
	 * startText2 from the train's row, sorts stations by the Direction left by train_station, and
	 * returns the stop table in slot 0 and an empty slot 1.
	 */
	public String[] traindetail(Db3 tDb){


 		int time,hour,min;
 		MtcbusActivity.busrt.toUpperCase().trim();
 		// Parsed before the try block, so a non-numeric number throws to the caller.
 		int trainNo = Integer.parseInt(MtcbusActivity.busNoDialog);
 		// The trimmed text form is the key for the trainTrack query, while the parsed number picks
 		// the branch.
 		String k = MtcbusActivity.busNoDialog.trim();
		    	
		// Both slots start empty, so a number in no range returns two empty strings.
		String test[]={"",""};
		      // Every exception inside, from a missing row, an absent column or an unparsable
		      // time, is swallowed; slot 0 keeps whatever was appended before it.
		      try{
			// Checked before the 43001 to 43999 range, so these three numbers read the PON_TRL
			// table even though they fall inside that range.
			if(trainNo==43861||trainNo==43851||trainNo==43852)
				{
					
					Cursor c = tDb.trainTrack(k,"PON_TRL");
					c.moveToFirst();					
					// Columns 1 and 2 of the train's row become the summary texts, padded with a
					// space on each side.
					startText1= " " + c.getString(1) + " ";
					startText2= " " + c.getString(2) + " ";

					test[0] = "<html><body>";
					// 43861 uses this line's station list with arguments 8 and 33, while 43851 and
					// 43852 use 0 and 33.
					if(trainNo==43861){
       				// The list is sorted by Direction, so it must already hold "ASC" or "DESC"
       				// from train_station.
       				Cursor c1= tDb.fulltrainRouteStations(99998,8,33,Direction);
	       			         		
					c1.moveToFirst();						
	       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";
	
	do {
		// Column 0 of the station row is the name of a column in the train's row, and that column
		// holds the time as HHMM text: "0745" parses to 745 and shows as 07:45. A missing column
		// makes the read throw, which ends the table through the outer catch.
		time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
		hour = time/100;
		min = time % 100; 
	    String timer;
	String formattedhour = String.format("%02d", hour);
	String formattedmin = String.format("%02d", min);
	timer = formattedhour + ":" + formattedmin;
	        // A time whose hour part is 99, any value from 9900 to 9999, shows "No Stop" instead
	        // of a clock time.
	        if(hour == 99){
	        	formattedhour = "No";
	        	formattedmin = "Stop";
	        	timer = formattedhour + " " + formattedmin;
	        }
	        
	        Log.v("timing check", formattedhour + " " + formattedmin);
	        
	        // Column 1 of the station row is the station name shown next to the time.
	        test[0] += "<tr><td>" +					    
	    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
	} while(c1.moveToNext());
	
	c1.close();
			
       				}else if (trainNo==43851||trainNo==43852){
       			// Same stop table as above, with the arguments 0 and 33.
       			Cursor c1= tDb.fulltrainRouteStations(99998,0,33,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}
				// The train's row is closed after its stop table is built.
				c.close();
            }
			
	else if((trainNo>=40000&&trainNo<=40999)||(trainNo>=66041&&trainNo<=66044))
	{
		Cursor c = tDb.trainTrack(k,"MSB_TML");
		c.moveToFirst();					
		startText1= " " + c.getString(1) + " ";
		startText2= " " + c.getString(2) + " ";

		test[0] = "<html><body>";
       		// A number inside the outer range but in none of the inner ranges, such as 40500,
       		// leaves slot 0 as the opening tags only.
       		if((trainNo>=40000&&trainNo<40499))
       		{       			
       			Cursor c1= tDb.fulltrainRouteStations(40700,0,19,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
	time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
	hour = time/100;
	min = time % 100; 
    String timer;
	Log.v("timing check", " "+hour+" "+min);
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=40501&&trainNo<40699)||trainNo==66043||trainNo==66044){
       			// Numbers 40501 to 40698, 66043 and 66044 use arguments 0 and 29.
       			Cursor c1= tDb.fulltrainRouteStations(40700,0,29,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=40701&&trainNo<40799)||trainNo==66041||trainNo==66042){
       			// Numbers 40701 to 40798, 66041 and 66042 use arguments 0 and 38.
       			Cursor c1= tDb.fulltrainRouteStations(40700,0,38,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=40801&&trainNo<40805){
       			// Numbers 40801 to 40804 use arguments 0 and 37.
       			Cursor c1= tDb.fulltrainRouteStations(40700,0,37,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}
       		
			// Closed after whichever inner branch ran, or none.
			c.close();
	}
	else if((trainNo>=41001&&trainNo<=41699))
	{
		Cursor c = tDb.trainTrack(k,"MSB_VLY");
		c.moveToFirst();					
		startText1= " " + c.getString(1) + " ";
		startText2= " " + c.getString(2) + " ";

		test[0] = "<html><body>";
       			// The count is logged before the first row is read.
       			Cursor c1= tDb.fulltrainRouteStations(41000,0,19,Direction); 
       			Log.v("inside testing", "fulltrain"+ c1.getCount());
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
	time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
	hour = time/100;
	min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

			c.close();
	}
	else if((trainNo>=42001&&trainNo<42999)||(trainNo>=66025&&trainNo<=66036))
	{
		// Numbers 42001 to 42998 and 66025 to 66036 read the MASMSB_SLR table, with the inner
		// ranges choosing the station list.
		Cursor c = tDb.trainTrack(k,"MASMSB_SLR");
		c.moveToFirst();					
		startText1= " " + c.getString(1) + " ";
		startText2= " " + c.getString(2) + " ";

		test[0] = "<html><body>";
       		if((trainNo>=42001&&trainNo<42399)||trainNo==42901)
       		{       			
       			Cursor c1= tDb.fulltrainRouteStations(42400,0,18,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
	time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
	hour = time/100;
	min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=42401&&trainNo<42449)||(trainNo>=66025&&trainNo<66037)){
       			// Numbers 42401 to 42448 and 66025 to 66036 use arguments 0 and 22.
       			Cursor c1= tDb.fulltrainRouteStations(42400,0,22,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=42451&&trainNo<42459){
       			// Numbers 42451 to 42458 use arguments 18 and 22 of the same line.
       			Cursor c1= tDb.fulltrainRouteStations(42400,18,22,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=42601&&trainNo<42799){
       			Cursor c1= tDb.fulltrainRouteStations(42800,0,19,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=42801&&trainNo<42899){
       			Cursor c1= tDb.fulltrainRouteStations(42800,0,23,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}
			// The train's row is closed whichever inner branch ran.
			c.close();
	}
	else if((trainNo>=43001&&trainNo<43999)||(trainNo>=66001&&trainNo<=66022))
	{
		// Numbers 43001 to 43998 and 66001 to 66022 read the MASMSB_TRT table; 43851, 43852 and
		// 43861 never get here because of the first check.
		Cursor c = tDb.trainTrack(k,"MASMSB_TRT");
		c.moveToFirst();					
		startText1= " " + c.getString(1) + " ";
		startText2= " " + c.getString(2) + " ";

		test[0] = "<html><body>";
       		if((trainNo>=43001&&trainNo<43039)||(trainNo>=66001&&trainNo<=66007))
       		{       			
       			Cursor c1= tDb.fulltrainRouteStations(43100,0,14,Direction);       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
	time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
	hour = time/100;
	min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=43101&&trainNo<43199){
       			Cursor c1= tDb.fulltrainRouteStations(43100,0,17,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=43201&&trainNo<43299)||(trainNo>=43872&&trainNo<=43882)){
       			Cursor c1= tDb.fulltrainRouteStations(43500,0,22,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=43401&&trainNo<43499)||(trainNo>=66008&&trainNo<=66011)||trainNo==66013){
       			Cursor c1= tDb.fulltrainRouteStations(43500,0,30,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=43901&&trainNo<43909){
       				Cursor c1= tDb.fulltrainRouteStations(43500,0,24,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();
       	   		
       		}else if((trainNo>=43501&&trainNo<43549)||trainNo==66014||trainNo==66015||trainNo==66021||trainNo==66022){
       			Cursor c1= tDb.fulltrainRouteStations(43500,0,31,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=43551&&trainNo<43559){
       			Cursor c1= tDb.fulltrainRouteStations(43500,30,31,Direction);
       			Log.v("it is coming inside here", "avd_trt");
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=43831&&trainNo<43849)||(trainNo>=43921&&trainNo<43929)){
       			Cursor c1= tDb.fulltrainRouteStations(43500,14,31,Direction);
       			Log.v("it is coming inside here", "avd_trt");
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=43601&&trainNo<43699){
       			Cursor c1= tDb.fulltrainRouteStations(43750,0,15,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=43751&&trainNo<43759){
       			Cursor c1= tDb.fulltrainRouteStations(43750,0,18,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;white-space:nowrap;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo>=43701&&trainNo<43729){
       			Cursor c1= tDb.fulltrainRouteStations(43820,0,24,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=43801&&trainNo<43809)||(trainNo>=43912&&trainNo<43919)){
       			Cursor c1= tDb.fulltrainRouteStations(43820,0,32,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if((trainNo>=43821&&trainNo<43829)||trainNo==66016||trainNo==66017||trainNo==66018){
       			Cursor c1= tDb.fulltrainRouteStations(43820,0,33,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}else if(trainNo==66012){
       			Cursor c1= tDb.fulltrainRouteStations(99999,0,5,Direction);
       			         		
				c1.moveToFirst();						
       				test[0] += "<table style='width:100%;' border=1  CELLPADDING=3 CELLSPACING=1 RULES=ROWS FRAME=HSIDES><tr><th style='text-align:left'>Station</th><th style='text-align:left'>Dep.</th></tr>";

do {
time=Integer.parseInt(c.getString(c.getColumnIndex(c1.getString(0))));
hour = time/100;
min = time % 100; 
    String timer;
String formattedhour = String.format("%02d", hour);
String formattedmin = String.format("%02d", min);
timer = formattedhour + ":" + formattedmin;
    if(hour == 99){
    	formattedhour = "No";
    	formattedmin = "Stop";
    	timer = formattedhour + " " + formattedmin;
    }
    
    Log.v("timing check", formattedhour + " " + formattedmin);
    
    test[0] += "<tr><td>" +					    
    "" + c1.getString(1) +"</td><td>" +"<b>" + timer +"</b></td></tr>";		       		    	
} while(c1.moveToNext());

c1.close();

       		}
			// Closed after the inner branch, or after none when the number matched no inner range.
			c.close();
	}
			
	} catch(Exception error) 
	      {
	      }
		
	      // The second slot is always empty for this view.
	      test[1] = "";
	
	return test;
	}
	
	
	/**
	 * Returns the text with its first character uppercased and the rest lowercased: "hELLO" gives
	 * "Hello" and "a" gives "A". A null input throws on the length call.
	 */
	public static String toProperCase(String inputVal) {
        // Empty strings should be returned as-is.

        if (inputVal.length() == 0) return "";

        // Otherwise uppercase first letter, lowercase the rest.

        return inputVal.substring(0,1).toUpperCase()
           + inputVal.substring(1).toLowerCase();
    }

	/**
	 * Splits on single spaces and proper-cases each part, putting a space before every part, so
	 * the result always starts with a space: "tambaram beach" gives " Tambaram Beach". Two spaces
	 * in a row make an empty part, which toProperCase returns as "", so "a  b" gives " A  B".
	 */
	public static String toCamelCase(String s){
	   String[] parts = s.split(" ");
	   String camelCaseString = "";
	   for (String part : parts){
	      camelCaseString = camelCaseString + " " + toProperCase(part);
	   }
	   return camelCaseString;
	}
/**
 * Returns the route key whose display label in rt exactly equals label, with case counted, or null
 * when none does. Only odd indices are compared, so a key string is never matched as a label:
 * "M11A" gives "m11a" and "m11a" gives null. When a label repeats, the first pair wins.
 */
public String search1(String label){
	  String rs=null;
	  // r1 steps through 1, 3, 5, and so on, the label slots, and rt[r1 - 1] is the key paired
	  // with each label.
	  for(int r1=1;r1<=rt.length;r1+=2)
		  {
		  if(label.compareTo(rt[r1])==0)
		  {	  rs=rt[r1-1];
		  break;}
		  }
	  for(int il=0;il<10;il++)
	  Log.v("kavin", "kavin"+rs);
	  	
	  // rs stays null when the loop ends without a match.
	  return rs;
	  
	  }
}
