/*
 * Reads game values from bundled plist files through PlistParser, parsing the file again on every
 * call and keeping no cached state. Keys are built from the level number, so level 3 reads
 * "Level3Par", "Level3donePar" or "NoOfLevel3star".
 */
package com.DraveVex;

import java.util.HashMap;

import org.cocos2d.utils.PlistParser;

public class Locker {
	/**
	 * Two-step lookup: day names an entry whose string value is itself a key, and that second
	 * entry is parsed as an int. A missing second entry fails in toString, and a non-numeric value
	 * throws NumberFormatException.
	 */
	static int checkStar(String day)
	{
	 	HashMap<String, Object> dictionary = PlistParser.parse("LockandLock.plist");
 		String value = (String) dictionary.get(day);
 		return Integer.parseInt(dictionary.get(value).toString());
		
	}
 
	static int checkExpecPar(int level)
	{
	 	HashMap<String, Object> dictionary = PlistParser.parse("ParList.plist");
 		int num = Integer.parseInt(dictionary.get("Level"+level+"Par").toString());
 		System.out.println("Locker333333333333   "+num);
		return num;
	}
	
	static int checkPar(int level)
	{
	 	HashMap<String, Object> dictionary = PlistParser.parse("ParList.plist");
 		return Integer.parseInt(dictionary.get("Level"+level+"donePar").toString());
	}

	static void updatepar(int level,int par)
	{
	 	HashMap<String, Object> dictionary = PlistParser.parse("ParList.plist");
 		dictionary.put("Level"+level+"donePar", par+"");
	}
	
	static int checktotalscore()
	{
	   	HashMap<String, Object> dictionary = PlistParser.parse("ParList.plist");
 
 		return Integer.parseInt(dictionary.get("Total Score").toString());

	}
	

	/**
	 * Returns the raw string stored under idx, or null when the key is absent.
	 */
	static String getRectFromPlist(String idx)
    {		
    		
 		HashMap<String, Object> dictionary = PlistParser.parse("GolfPostPosition.plist");		
 		
   		return (String) dictionary.get(idx); 
    }
	
	
	static String getStarRectFromPlist(String idx)
    {		
    		
 		HashMap<String, Object> dictionary = PlistParser.parse("StarPosition.plist");		
 		
   		return (String) dictionary.get(idx); 
    }	
	static int getNoOfStar(int level) {
		System.out.println("Locker1111111111     "+level);
  		HashMap<String, Object> dictionary = PlistParser.parse("StarPosition.plist");	
  		System.out.println("Locker2222222222222"+dictionary.get("NoOfLevel"+level+"star"));
 		int num = Integer.parseInt(dictionary.get("NoOfLevel"+level+"star").toString());	 
  		System.out.println("Locker333333333333   "+num);
  		return num;
	}

}
