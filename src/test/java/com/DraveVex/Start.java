package com.DraveVex;

import static org.junit.Assert.assertTrue;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import scoreserver.ScoreServer;

/**
 * The start: DraveVex launched in its host (Robolectric) on a landscape 800x480 screen, with the
 * score server stand-in behind the game's URLs; the loading scene runs on the host's clock until
 * the main menu shows, and what is on the screen is printed. Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure f : result.getFailures())
			System.out.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		new ScoreServer().useAsProxy();
		Host.launch();
		System.out.println("Loading: " + Host.layer().getClass().getSimpleName());
		assertTrue(Host.advanceUntil(30, () -> Host.layer() instanceof Menu_Scene));
		System.out.println("On the screen: " + Host.layer().getClass().getSimpleName());
		print(Host.layer(), "  ");
	}

	/** Each shown image and text, by name, and where its centre lies; buttons hold theirs. */
	static void print(CCNode node, String indent) {
		if (!node.getVisible())
			return;
		CGRect box = node.getWorldBox();
		String at = " at (" + Math.round(box.origin.x + box.size.width / 2) + ", " + Math.round(box.origin.y + box.size.height / 2) + ")";
		if (node instanceof CCLabel)
			System.out.println(indent + "\"" + node + "\"" + at);
		else if (node instanceof CCSprite)
			System.out.println(indent + ((CCSprite) node).getTexture().name + at);
		else if (node instanceof CCMenuItem)
			System.out.println(indent + "button" + at + ":");
		for (CCNode child : node.getChildren())
			print(child, node instanceof CCMenuItem ? indent + "  " : indent);
	}
}
