/*
 * Draws one frame for the screen picked by the controller's state, and loads the image set that
 * screen needs. loadResources fills the inherited images array for the current state and then
 * calls controller.enterState, so a state's images are requested before it is painted. paintScreen
 * reads controller fields (state, phase, cursor, ticks, menuItems, pageData) and the shared game
 * data each frame. The only one it writes is the cursor, which state 4 resets after a drawing
 * error. Positions assume a 240 by 260 area, and anchors are MIDP Graphics flags, such as 20 for
 * top-left, 36 for bottom-left and 17 for top with horizontal centre.
 */
import javax.microedition.lcdui.Graphics;

import lib.core.media.AudioPlayer;
import app.engine.ui.Widgets;

/**
 * Paints each controller state (controller.state) and loads the images that state needs. Every image
 * index a state paints must appear in that state's list in loadResources.
 */
public final class GameScreen extends lib.core.media.ResourceReader implements LevelConstants, app.game.solver.GameConstants {

	private final GameController controller;
	/**
	 * Copied once in the constructor, so if the controller later assigns another object to its
	 * gameData field, this screen keeps painting the first one.
	 */
	private Resources gameData = null;

	public GameScreen(GameController controller) {
		super(GameMidlet.instance);
		this.controller = controller;
		this.gameData = controller.gameData;
	}

	/**
	 * Title screen: the backdrop, then caption textLines[7] centred at x 120, then the two bottom
	 * corner images.
	 */
	private void drawTitle(Graphics g) {
		drawBackdrop(g, 2);
		drawBorders(g, true, true, false);
		drawText(g, Resources.textLines[7], 120, 86, 17, 0, 0xffffff);
	}

	/**
	 * Each pageData line is centred and placed 21 pixels below the last, starting at y 109, so
	 * line i sits at 109 + 21 * i and the third line at y 151.
	 */
	private void drawList(Graphics g) {
		drawBackdrop(g, 2);
		int y = 109;
		for (int i = 0; i < controller.pageData.length; i++) {
			drawText(g, controller.pageData[i], 120, y, Graphics.TOP | Graphics.HCENTER, 0xffffff);
			y += 21;
		}
	}

	private static void fillScreen(Graphics g, int color) {
		g.setColor(color);
		fillRect(g, 0, 0, 240, 260);
	}

	/**
	 * Draws images[2] with its top-left corner at each x from 0 to 239 along y 0, covering the top
	 * of the screen with that image.
	 */
	private static void drawBackdrop(Graphics g, int index) {
		for (int x = 0; x < 240; x++) {
			drawImage(g, images[2], x, 0, 20);
		}
	}

	/**
	 * Each flag adds one corner image anchored to the bottom of the 260-pixel area: top puts
	 * images[20] at the bottom-left (anchor 36), while left and right put images[19] and
	 * images[18] at the bottom-right (anchor 40).
	 */
	private static void drawBorders(Graphics g, boolean top, boolean left,
			boolean right) {
		if (top) {
			drawImage(g, images[20], 0, 260, 36);
		}
		if (left) {
			drawImage(g, images[19], 240, 260, 40);
		}
		if (right) {
			drawImage(g, images[18], 240, 260, 40);
		}
	}

	/**
	 * Scrolling page used by states 7 and 9: the list and scroll bar come first, then the heading
	 * strip over the top, and the right-hand corner image last so it sits above everything else.
	 */
	private void drawPage(Graphics g, int row) {
		drawBackdrop(g, 2);

		Widgets.drawPanel(9, 41, 226, 201);

		g.setColor(0xffffff);
		Widgets.drawScrollList(g, controller.pageData, controller.cursor, 22, 20, null);

		int barTop = 36;
		int barHeight = 201;
		int barWidth = 22;

		Widgets.drawPanel(233, barTop, 7, barHeight);

		Widgets.drawScrollBar(g, controller.pageData.length, controller.cursor, barWidth, 0, 0x8ee052,
				0xffffff, 0x999999, false, 10);

		drawHeading(g, row);

		flush(g);
		drawBorders(g, false, false, true);
	}

	/**
	 * images[29] is a sheet of 240 by 33 strips stacked vertically, and row picks the strip, so
	 * row 3 reads from source y 99.
	 */
	private static void drawHeading(Graphics g, int row) {
		drawRegion(g, images[29], 0, 0, 0, row * 33, 240, 33);
		flush(g);
	}

	/**
	 * Stops playback only when an AudioPlayer instance exists.
	 */
	public final void releaseResources() {
		if (AudioPlayer.instance != null) {
			AudioPlayer.stop();
		}
	}

	/**
	 * The frame is cleared to black first, so every state paints over a blank screen, and a state
	 * with no case below stays black.
	 */
	public final void paintScreen(Graphics g) {
		g.setFont(Resources.defaultFont);
		fillScreen(g, 0);
		switch (controller.state) {
		case 15:
			fillRect(g, 0, 0, 240, 260, 0);
			break;
		case 7:
			drawPage(g, 3);
			break;
		case 9:
			drawPage(g, 1);
			break;
		case 12:
			drawList(g);
			break;
		case 14:
			drawBackdrop(g, 2);
			// saving picks textLines[31] as the caption, otherwise textLines[30].
			if (gameData.saving) {
				drawText(g, Resources.textLines[31], 120, 86,
						17, 0, 0xffffff);
			} else {
				drawText(g, Resources.textLines[30], 120, 86,
						17, 0, 0xffffff);
			}
			drawBorders(g, true, true, false);
			break;
		case 11:
			drawBackdrop(g, 2);
			drawHeading(g, 5);
			drawText(g, Resources.textLines[15], 120, 50, 17, 0xffffff);
			drawText(g, Resources.textLines[16], 190, 50, 17, 0xffffff);
			// The loop runs over wins and reads losses and menuItems at the same index, so both
			// need at least as many entries. Row i sits at y 50 + 30 * (i + 1), so the first row
			// is at y 80. The middle column shows games played (wins plus losses) and the right
			// column shows wins.
			for (int i = 0; i < gameData.wins.length; i++) {
				drawText(g, Resources.textLines[controller.menuItems[i]], 50,
						50 + 30 * (i + 1), 17, 0xffffff);
				drawText(g, "" + (gameData.wins[i] + gameData.losses[i]),
						120, 50 + 30 * (i + 1), Graphics.TOP | Graphics.HCENTER, 0xffffff);
				drawText(g, "" + gameData.wins[i], 190,
						50 + 30 * (i + 1), Graphics.TOP | Graphics.HCENTER, 0xffffff);
			}
			drawText(g, Resources.textLines[26], 50, 200, 17, 0xffffff);
			int lineHeight = fontHeight(g.getFont());
			// The highlight box is drawn before the two option texts so they stay on top. resetChosen
			// selects the box under textLines[27], otherwise the one under textLines[28].
			if (gameData.resetChosen) {
				fillRect(g, 120, 200, textWidth(Resources.textLines[27], g.getFont()), lineHeight, 0x8ee052);
			} else {
				fillRect(g, 190, 200, textWidth(Resources.textLines[28], g.getFont()), lineHeight, 0x8ee052);
			}
			drawText(g, Resources.textLines[27], 120, 200, 20, 0xffffff);
			drawText(g, Resources.textLines[28], 190, 200, 20, 0xffffff);
			drawBorders(g, true, true, false);
			break;
		case 8:
			drawBackdrop(g, 2);
			drawHeading(g, 4);
			
			drawText(g, Resources.textLines[13], 110, 90, 24, 0, 0xffffff);
			fillRoundRect(g, 181, 78, 12, 25, 1, 1, 0xffffff);
			fillRoundRect(g, 168, 81, 12, 22, 1, 1, 0xffffff);
			fillRoundRect(g, 155, 84, 12, 19, 1, 1, 0xffffff);
			fillRoundRect(g, 142, 87, 12, 16, 1, 1, 0xffffff);
			fillRoundRect(g, 129, 90, 12, 13, 1, 1, 0xffffff);
			// fills every bar up to the current level (intentional fall-through)
			switch (controller.cursor) {
			case 5:
				fillRect(g, 181, 78, 12, 25, 0xd25400);
			case 4:
				fillRect(g, 168, 81, 12, 22, 0xf66e00);
			case 3:
				fillRect(g, 155, 84, 12, 19, 0xff890a);
			case 2:
				fillRect(g, 142, 87, 12, 16, 0xffa748);
			case 1:
				fillRect(g, 129, 90, 12, 13, 0xffc280);
				break;
			}
			
			drawBorders(g, true, true, false);
			break;
		case 13:
		case 6:
			// Phase 15 shows the title screen instead of the board; this break leaves the state
			// switch, so none of the board or phase drawing below runs.
			if (controller.phase == 15) {
				drawTitle(g);
				break;
			}
			fillScreen(g, 0xa0e9);
			drawImage(g, images[13], 0, 0, 20);
			drawImage(g, images[LevelConstants.stageBanners[gameData.stage]],
					0, 260, 36);
			if (gameData.board != null) {
				byte index = 0;
				for (int row = 0; row < 8; row++) {
					// The board holds 8 rows of 4 cells, indexed row * 4 + col. Cell 13 is row 3,
					// col 1, drawn at x 108, y 98.
					for (int col = 0; col < 4; col++) {
						// Cell value 0 leaves the cell empty and 10 draws images[7]; any other
						// value is a piece taken from images[5].
						if (gameData.board[index] != 0) {
							int x = 72 + col * 36;
							int y = 2 + (row << 5);
							if (gameData.board[index] != 10) {
								// For non-negative ticks the marked cell is skipped when ticks %
								// 10 is 7, 8 or 9, so it is hidden 3 frames out of every 10.
								byte value = gameData.board[index];
								// the cell at the marked position blinks
								if (gameData.lastStone == null
										|| gameData.lastStone.row != row
										|| gameData.lastStone.column != col
										|| controller.ticks % 10 <= 6) {
									// Positive values use the upper 30-pixel row of images[5] and
									// negative values the lower row, and the magnitude picks the
									// column, so -3 reads source x 60, y 30.
									if (value > 0) {
										drawRegion(g, images[5], x, y,
												(value - 1) * 30, 0, 30, 30);
									} else {
										drawRegion(g, images[5], x, y,
												(Math.abs(value) - 1) * 30, 30,
												30, 30);
									}
									flush(g);
								}
							} else {
								drawImage(g, images[7], x, y, 20);
							}
						}
						index++;
					}
				}
				
				// captured[0] is not read; entry row + 1 belongs to row row.
				for (int row = 0; row < gameData.captured.length - 1; row++) {
					byte taken = gameData.captured[row + 1];
					byte delta;
					// delta is the row's target minus its captured count, so row 6 with taken 2
					// gives 3.
					switch (row) {
					case 0:
						// The target is 1 for row 0, 5 for row 6 and 2 otherwise. Row 0 with taken 0
						// gives delta 1, which reads source x 14 below.
						delta = (byte) (1 - taken);
						break;
					case 6:
						delta = (byte) (5 - taken);
						break;
					default:
						delta = (byte) (2 - taken);
						break;
					}
					// The arrow frame comes from the player sign and from whether delta is
					// positive; player 1 with delta 0 or less uses frame 3, read at source y 54 of
					// images[8]. Each row uses its own 17-pixel column at source x row * 17.
					int frame = -1;
					if (gameData.player == -1) {
						if (delta > 0) {
							frame = 0;
						} else {
							frame = 2;
						}
					} else if (gameData.player == 1) {
						if (delta > 0) {
							frame = 1;
						} else {
							frame = 3;
						}
					}
					// Only player -1 or 1 picks an arrow frame. Otherwise the delta shown is forced
					// to 0.
					if (frame == -1) {
						delta = 0;
						drawImage(g, images[6], 4, 22 + row * 23, 20);
					} else {
						drawRegion(g, images[8], 4, 22 + row * 23, row * 17,
								frame * 18, 17, 18);
					}
					// Two 7 by 8 glyphs from images[22] follow the arrow: the first always comes
					// from source x 0, and the second is chosen by delta + 1, so delta 0 reads x 7
					// and delta 3 reads x 28.
					drawRegion(g, images[22], 23, 30 + row * 23, 0, 0, 7, 8);
					drawRegion(g, images[22], 30, 30 + row * 23,
							(delta + 1) * 7, 0, 7, 8);
					flush(g);
				}
				// Phase 2 marks the selected cell with images[9], placed one pixel above and to
				// the left of that cell's piece position.
				if (controller.phase == 2) {
					int y = 1 + (gameData.selectedRow << 5);
					drawImage(g, images[9], 71 + gameData.selectedColumn * 36, y, 20);
				}
				
				// The cursor is drawn whenever a board exists, 21 pixels left of and one pixel
				// above its cell's piece position; column 2, row 1 puts it at x 123, y 33.
				int x = 51 + gameData.cursorColumn * 36;
				int y = 1 + (gameData.cursorRow << 5);
				drawImage(g, images[27], x, y, 20);
			}
			switch (controller.phase) {
			case -3:
			case 3:
				// lastStone is dereferenced here, so these phases require it to be non-null.
				int x = 48 + gameData.lastStone.column * 36;
				int y = -15 + (gameData.lastStone.row << 5);
				// Frame k of a strip of 71 by 63 frames in images[0] is drawn 24 pixels left of
				// and 17 pixels above the stone's cell, so stateTicks 2 reads source x 142. The
				// images[1] band at source y 51 is then drawn over it.
				int k = controller.stateTicks;
				drawRegion(g, images[0], x, y, 71 * k, 0, 71, 63);
				drawRegion(g, images[1], 38, 104, 0, 51, 164, 51);
				flush(g);
				break;
			case 10:
				drawBackdrop(g, 2);
				drawHeading(g, 2);
				// playerFirst puts the images[14] marker in the upper slot at y 104 instead of 143
				// and swaps which 39-pixel bands of images[12] fill the two label slots.
				if (gameData.playerFirst) {
					drawImage(g, images[14], 38, 104, 20);
					drawRegion(g, images[12], 70, 93, 0, 0, 106, 39);
					drawRegion(g, images[12], 70, 139, 0, 117, 106, 39);
				} else {
					drawImage(g, images[14], 38, 143, 20);
					drawRegion(g, images[12], 70, 93, 0, 78, 106, 39);
					drawRegion(g, images[12], 70, 139, 0, 39, 106, 39);
				}
				flush(g);
				drawBorders(g, true, true, false);
				break;
			case 13:
				// images[1] holds 51-pixel banner bands: a win uses source y 0 and a loss uses y
				// 102, while phase 16 below uses y 153.
				if (gameData.won) {
					drawRegion(g, images[1], 38, 104, 0, 0, 164, 51);
				} else {
					drawRegion(g, images[1], 38, 104, 0, 102, 164, 51);
				}
				flush(g);
				break;
			case 14:
				// Each menu row is the font height plus 4 pixels, so with a 12-pixel font and
				// three items the rows start at y 70, 86 and 102. The three fills start at y 67,
				// 69 and 70 with heights shrinking by 4 and then 2. This leaves the first two
				// colours showing as a thin frame above and below the list.
				int rowTextHeight = fontHeight(g.getFont());
				int rowHeight = rowTextHeight + 4;
				fillRect(g, 0, 67, 240, 6 + rowHeight
						* controller.menuItems.length, 0x396e48);
				fillRect(g, 0, 69, 240, 2 + rowHeight
						* controller.menuItems.length, 0xa7ea36);
				fillRect(g, 0, 70, 240, rowHeight
						* controller.menuItems.length, 0xa4961);

				for (int i1 = 0; i1 < controller.menuItems.length; i1++) {
					int y1 = 70 + i1 * rowHeight;
					// The highlight covers only the text height, leaving a 4-pixel strip of the
					// list colour below the selected item.
					if (i1 == controller.cursor) {
						fillRect(g, 0, y1, 240, rowTextHeight, 0x92fbfe);
						drawText(g, Resources.textLines[controller.menuItems[i1]],
								120, y1, Graphics.TOP | Graphics.HCENTER, 0x0);
					} else {
						drawText(g, Resources.textLines[controller.menuItems[i1]],
								120, y1, Graphics.TOP | Graphics.HCENTER, 0xffffff);
					}
				}
				break;
			case 16:
				drawRegion(g, images[1], 38, 104, 0, 153, 164, 51);
				flush(g);
				break;
			}
			flush(g);
			break;
		case 5:
			drawTitle(g);
			break;
		case 10:
			fillScreen(g, 0);
			drawHeading(g, 0);
			drawImage(g, images[28], 0, 260, 36);
			// Stage icons sit 80 pixels apart from x 0, with images[26] over the icon under the
			// cursor and images[10] over the rest. The caption is the menu text at the cursor.
			for (int i = 0; i < LevelConstants.stageIcons.length; i++) {
				drawImage(g,
						images[LevelConstants.stageIcons[i]],
						i * 80, 49, 20);
				if (i == controller.cursor) {
					drawImage(g, images[26], i * 80, 49, 20);
				} else {
					drawImage(g, images[10], i * 80, 49, 20);
				}
			}
			drawText(g, Resources.textLines[controller.menuItems[controller.cursor]], 120, 217,
					17, 0, 0xffffff);
			drawBorders(g, true, true, false);
			break;
		case 4:
			// Any RuntimeException while drawing, such as a cursor past the end of menuItems,
			// resets the cursor to 0 and leaves the rest of this frame undrawn, so the next paint
			// shows the first item.
			try {
				drawImage(g, images[11], 0, 0, 20);
				int textHeight = fontHeight(g.getFont());
				fillRect(g, 0, 195, 240, textHeight, 0);
				drawText(g, Resources.textLines[controller.menuItems[controller.cursor]],
						120, 195, 17, 0, 0xffffff);
				int width = textWidth(Resources.textLines[controller.menuItems[controller.cursor]], g
						.getFont());
				// dy centres the arrow images on the text line. With text 100 pixels wide, the
				// left arrow's right edge (anchor 24, top-right) is at x 65, and the right arrow
				// starts at x 175.
				int dy = (textHeight - imageHeight(images[3])) / 2;
				drawImage(g, images[3], (240 - width) / 2 - 5, 195 + dy, 24);
				drawImage(g, images[4], (width + 240) / 2 + 5, 195 + dy, 20);
				drawBorders(g, true, true, false);
			} catch (RuntimeException e1) {
				controller.cursor = 0;
			}
			break;
		case 3:
			fillScreen(g, 0xa0e9);
			drawImage(g, images[11], 0, 0, 20);
			drawText(g, Resources.textLines[1], 120, 195, 17, 0, 0xffffff);
			drawBorders(g, true, true, false);
			break;
		case 1:
			fillScreen(g, 0xffffff);
			// Anchor 3 centres images[21] on the point 120, 130, the middle of the 240 by 260
			// area.
			drawImage(g, images[21], 120, 130, 3);
			break;
		case 2:
			fillScreen(g, 0xa0e9);
			drawImage(g, images[11], 0, 0, 20);
			// For non-negative ticks the prompt shows while ticks % 10 is 0 to 5, six frames out
			// of ten.
			if (controller.ticks % 10 < 6) {
				drawText(g, Resources.textLines[0], 120, 195, 17, 0,
						0xffffff);
			}
			break;
		}
	}

	public final void loadResources() {
		try {
			// A state missing from this switch, such as 15, which paints only a fill, keeps
			// imageIds null and loads nothing.
			int[] imageIds = null;
			switch (controller.state) {
			case 1:
				imageIds = new int[] { 21 };
				break;
			case 12:
				imageIds = new int[] { 2 };
				break;
			case 7:
			case 9:
				imageIds = new int[] { 29, 2, 18 };
				break;
			case 8:
			case 11:
				imageIds = new int[] { 29, 19, 20, 2 };
				break;
			case 14:
			case 5:
				imageIds = new int[] { 19, 20, 2 };
				break;
			case 10:
				imageIds = new int[] { 23, 24, 25, 26, 10, 29, 28, 19, 20, 2 };
				break;
			case 4:
			case 3:
			case 2:
				imageIds = new int[] { 11, 3, 4, 19, 20 };
				break;
			case 6:
			case 13:
				imageIds = new int[] { 13, 5, 7, 29, 1, 0, 12, 15, 16, 17, 27,
						9, 8, 22, 6, 14, 19, 20, 2 };
				break;
			}
			if (imageIds != null) {
				loadImages(imageIds);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("loadImage " + controller.state + " Error");
		}
		// enterState runs only after the state's image list has been requested, so the first paint
		// of the new state can draw from it.
		controller.enterState();
		ready = false;
	}

}
