/*
 * Drives the end-of-level screen through Host. One test plays level 1 for real, and the others
 * build GameOverScene directly from a level, score, hits and total vector. Each test checks four
 * things: the four result lines, the score card that the first button reveals, what DraveVex
 * saved, and which level the second button starts. Saved values are read back only after the
 * matching getShared call fills fscores, lock or fscoresTop.
 */
package com.DraveVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.ccColor3B;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	/**
	 * Reads the first four entries of the static lblspr0 array: the result line, its second line,
	 * the level score and the total score.
	 */
	static List<String> lines() {
		return List.of(GameOverScene.lblspr0[0].toString(), GameOverScene.lblspr0[1].toString(),
				GameOverScene.lblspr0[2].toString(), GameOverScene.lblspr0[3].toString());
	}

	/** GameOverScene for a level as GameScene1.levelcleared makes it: level, score, hits, total. */
	static GameOverScene over(int level, int score, int hits, int total) {
		// The short advance lets the director swap scenes, so Host.layer returns the new
		// GameOverScene and not the old level.
		CCDirector.sharedDirector().replaceScene(GameOverScene.scene(new Vector<Integer>(List.of(level, score, hits, total)), Host.game));
		Host.advance(0.1);
		return (GameOverScene) Host.layer();
	}

	/** J8: a level holed in one: the result, the score card, what is saved, then Next Level. */
	@Test
	public void aClearedLevelShowsItsCardSavesAndGoesOn() {
		// At 45 degrees and power 80, level 1 is holed in one shot; 500 for the hole plus stars of
		// 10, 20 and 30 gives 560, and the total is also 560 because Host.launch zeroed
		// totalscore.
		GameScene1 g = Host.startLevel(1);
		Host.shoot(g, 45, 80);
		assertTrue(Host.advanceUntil(40, () -> Host.layer() instanceof GameOverScene));
		GameOverScene over = (GameOverScene) Host.layer();
		assertEquals(List.of(" You have completed ", " this level.", "Level Score : 560", "Total Score : 560"), lines());
		assertFalse(over.spr2board.getVisible());

		// The first tap on mnnext0 reveals the card and the Next button.
		Host.tap(over.mnnext0);
		assertTrue(over.spr2board.getVisible());
		assertTrue(over.mnNext.getVisible());
		assertEquals(" Next Level ", over.lblnxtlvl.toString());
		List<CCNode> card = over.spr2board.getChildren();
		// The card's labels are found by child index, so adding or reordering children of
		// spr2board breaks these lookups.
		CCLabel hits = (CCLabel) card.get(22);
		assertEquals("1", hits.toString());
		assertSame(ccColor3B.ccBLUE, hits.getColor());
		assertEquals("5", card.get(12).toString());
		assertEquals("10", card.get(11).toString());

		Host.game.getShared();
		// fscores is indexed by level minus one, while lock is indexed by level number, so
		// clearing level 1 sets lock[2] and leaves lock[3] at 0.
		assertEquals(1, Host.game.fscores[0]);
		Host.game.getSharedLock();
		assertEquals(1, Host.game.lock[2]);
		assertEquals(0, Host.game.lock[3]);
		Host.game.getSharedTop();
		assertEquals(560, Host.game.fscoresTop[0]);

		Host.tap(over.mnNext);
		Host.advance(1.1);
		assertTrue(Host.layer() instanceof GameScene1);
		assertEquals(2, GameScene1.level);
	}

	/** J8: more than five hits fails: Play Again replays it; the best hits stay; nothing unlocks. */
	@Test
	public void aFailedLevelKeepsTheBestHitsAndPlaysAgain() {
		Host.startLevel(3);
		// Records 4 hits for level 3 beforehand; 7 hits is over five, so the level fails, and
		// fscores[2] must still read 4 afterwards.
		Host.game.updateLevelScore(2, 4);
		GameOverScene over = over(3, 40, 7, 900);
		// The total line shows the vector's 900 as given, not the level score.
		assertEquals(List.of(" You failed to complete ", " this level.", "Level Score : 40", "Total Score : 900"), lines());
		Host.game.getShared();
		assertEquals(4, Host.game.fscores[2]);
		Host.game.getSharedLock();
		// A failed level 3 leaves level 4 locked.
		assertEquals(0, Host.game.lock[4]);

		Host.tap(over.mnnext0);
		assertEquals(" Play Again ", over.lblnxtlvl.toString());
		assertEquals("Submit Score", over.lblnext0.toString());
		Host.tap(over.mnNext);
		Host.advance(1.1);
		assertEquals(3, GameScene1.level);
		assertTrue(Host.layer() instanceof GameScene1);
	}

	/** J8: after level 10 the next level is level 1. */
	@Test
	public void afterLevelTenComesLevelOne() {
		// Host.startLevel unlocks level 10 through updateScoreLock before selecting it.
		Host.startLevel(10);
		GameOverScene over = over(10, 500, 1, 5000);
		Host.tap(over.mnnext0);
		Host.tap(over.mnNext);
		Host.advance(1.1);
		// Next after level 10 wraps GameScene1.level to 1, yet lock[11] is still set to 1.
		assertEquals(1, GameScene1.level);
		Host.game.getSharedLock();
		assertEquals(1, Host.game.lock[11]);
	}
}
