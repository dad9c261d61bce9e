/*
 * Runs a menu-and-board game as one loop on its own thread, aiming at one frame every 150 ms. Each
 * frame first applies any state change queued by setPendingState. That step rebuilds the menu list
 * for the new state and has the screen load resources. Otherwise the frame reads the key flags
 * after the screen's poll, dispatches them by state and, in play states 6 and 13, by phase. It
 * then runs the timed logic for the current state, such as countdowns and end-of-move checks. The
 * Resources object holds the shared game engine, board copies, cursor and counters, and saveState
 * writes the lasting counters to a record store.
 */
import lib.core.media.AudioPlayer;
import app.game.solver.RandomUtil;
import app.game.solver.Game;
import app.game.solver.GameConstants;
import lib.core.text.ResourceLoader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

// Game controller - manages game state, screens, and logic
public final class GameController implements LevelConstants, GameConstants, Runnable {
    /**
     * Created in the constructor with a reference back to this controller. Each frame reads its
     * key flags after poll and calls update to draw.
     */
    public final GameScreen screen;
    /**
     * Shared data holding the game engine, board and capture copies, board cursor, volume, stage,
     * win and loss counters, and the saved-game flag.
     */
    public Resources gameData = null;
    /**
     * The loop in run keeps going only while this field refers to the thread running it, so
     * assigning another thread or null ends the loop at the next check.
     */
    public Thread gameThread;
    
    // State variables
    public int state = 1;     // Current game state
    /**
     * Sub-step inside play states 6 and 13. It starts at 10, the first-move choice. Phases 1 and 2
     * take board input, 11 checks the end of a move, 13 and 16 are end screens, and 14 and 15 are
     * the in-game menu and its confirm.
     */
    public int phase = 10;
    /**
     * Phase to go back to when the in-game menu (phase 14) or its confirm (phase 15) is left with
     * back or the resume item.
     */
    private int savedPhase = 10;  // Saved phase for menu returns
    private boolean statePending;  // True during transition between states
    /**
     * Read only at the start of the next frame, so if several handlers queue a state in the same
     * frame, the last call wins.
     */
    private int pendingState;      // Next state to transition to
    /**
     * Loop condition in run. Once it is false, the loop ends and the midlet is destroyed.
     */
    public boolean running = false;
    /**
     * While set, each loop turn only sleeps one second. No input, timing or drawing happens.
     */
    public boolean paused = false;
    /**
     * Frame counter. It is zeroed on every state change and by resetGame.
     */
    public int ticks = 0;
    /**
     * Counter for timed states and phases. It is zeroed on every state change, and each timed
     * phase zeroes it again when it ends so the next timed phase counts from 0.
     */
    public int stateTicks = 0;
    /**
     * Besides menu rows, it holds the chosen volume 0 to 5 in state 8 and the first visible text
     * line in pager states 7 and 9.
     */
    public int cursor; // Menu cursor position
    /**
     * Selection switches on the item code at the cursor, not on the position, so lists of
     * different lengths can share the same handlers.
     */
    public int[] menuItems = new int[0]; // Current menu items
    
    // Text pager data
    public String[] pageData;
    /**
     * Number of scroll positions for the loaded page: line count minus 8, but never below 1.
     */
    private int pageCount = 0;
    /**
     * Starts true. Only buildFullMenu clears it, so when the trial list is built it stays set and
     * state 4 rebuilds the list every frame.
     */
    private boolean menuNeedsBuild = true;

    /**
     * Stores the shared data and builds the screen. Nothing here starts the thread: the caller
     * must set gameThread and running and start it so that run loops.
     */
    public GameController(Resources resources) {
        this.gameData = resources;
        this.screen = new GameScreen(this);
    }

    /**
     * Frame loop. The paused, transition and normal paths all end in a screen update except the
     * paused path, and every non-paused frame is padded to 150 ms.
     */
    public final void run() {
        Thread thread = Thread.currentThread();
        // Raises this thread to the highest priority so frames keep their 150 ms pace.
        thread.setPriority(Thread.MAX_PRIORITY);
        long frameStart = 0L;
        long frameDuration = 0L;
        // Checks both flags every turn, so clearing running or replacing gameThread stops this
        // loop within one frame or one pause sleep.
        while (this.running && this.gameThread == thread) {
            // While paused, the loop polls the flag once a second and does no frame work.
            if (this.paused) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
            } else {
                // Start time of this frame, used below to work out how long to sleep.
                frameStart = System.currentTimeMillis();
                try {
                    this.ticks++;
                    boolean handled = false;
                    // Applies a queued state. The counters and cursor are zeroed first so that the
                    // per-state setup below can override them, as state 8 does with the cursor.
                    if (this.statePending) {
                        this.statePending = false;
                        this.state = this.pendingState;
                        this.stateTicks = 0;
                        this.cursor = 0;
                        this.ticks = 0;
                        // Setup for the new state's menu list. States not listed keep the previous
                        // menuItems.
                        switch (this.state) {
                            case 4:
                                // The main menu is rebuilt on every entry, so a change to
                                // hasSavedGame since the last visit shows up in the list.
                                if (!GameMidlet.isRegistered()) {
                                    this.buildTrialMenu();
                                } else {
                                    this.buildFullMenu();
                                }
                                break;
                            case 6:
                            case 13:
                                // In-game menu items, handled by phase 14: 20 resumes, 21 goes to
                                // state 14 and 22 goes to the confirm phase 15.
                                this.menuItems = new int[]{20, 21, 22};
                                break;
                            case 10:
                            case 11:
                                // Stage list for state 10. resetChosen is cleared so that the
                                // toggle in state 11 starts unset.
                                this.menuItems = new int[]{10, 11, 12};
                                this.gameData.resetChosen = false;
                                break;
                            case 8:
                                // The volume screen opens with the cursor on the current
                                // volume.
                                this.cursor = this.gameData.volume;
                        }
                        // A transition frame does only this. handled skips input and timed logic,
                        // so the first timed tick of the new state comes on the next frame.
                        this.screen.loadResources();
                        this.screen.needsRedraw = false;
                        handled = true;
                    }

                    if (!handled) {
                        
                        // Key flags are acted on only in frames where poll returns true. The timed
                        // logic below runs either way.
                        if (this.screen.poll()) {
                            // In trial mode, every polled input also goes through playInputSound,
                            // whatever the state.
                            if (!GameMidlet.isRegistered()) {
                                this.playInputSound();
                            }

                            switch (this.state) {
                                // Leaves state 2: to state 3 when an audio player exists,
                                // otherwise straight to the main menu, state 4.
                                case 2:
                                    if (!GameMidlet.isRegistered()) {
                                        GameMidlet.checkTrial();
                                    }
                                    if (AudioPlayer.instance != null) {
                                        this.setPendingState(3);
                                    } else {
                                        this.setPendingState(4);
                                    }
                                    break;
                                case 3:
                                    if (this.screen.selectPressed || this.screen.firePressed) {
                                        // Select or fire sets volume to its top value of 5, and
                                        // back sets it to 0. Both continue to the main menu.
                                        this.gameData.volume = 5;
                                        this.setPendingState(4);
                                    } else if (this.screen.backPressed) {
                                        this.gameData.volume = 0;
                                        this.setPendingState(4);
                                    }
                                    break;
                                // Main menu. Back queues state 5, and up and down move the cursor
                                // with wraparound. For example, with six items, up from 0 goes to
                                // 5 and down from 5 goes to 0.
                                case 4:
                                    if (this.screen.backPressed) {
                                        this.setPendingState(5);
                                    }
                                    if (this.screen.upPressed || this.screen.downPressed) {
                                        if (this.screen.upPressed) {
                                            // A back press and an up or down press in the same
                                            // frame both act, because these checks are separate
                                            // ifs.
                                            --this.cursor;
                                            if (this.cursor < 0) {
                                                this.cursor = this.menuItems.length - 1;
                                            }
                                        } else if (this.screen.downPressed) {
                                            ++this.cursor;
                                            if (this.cursor > this.menuItems.length - 1) {
                                                this.cursor = 0;
                                            }
                                        }
                                    } else if (this.screen.firePressed || this.screen.selectPressed) {
                                        // Dispatches on the item code at the cursor. 2 goes to
                                        // stage select 10, 3 and 5 to pagers 7 and 9, 4 to volume
                                        // 8, 6 to state 5, 14 to state 11, 29 to load state 13 and
                                        // 35 to state 15. Codes 33 and 34 call the trial actions
                                        // and stay in this state.
                                        switch (this.menuItems[this.cursor]) {
                                            case 2:
                                                this.setPendingState(10);
                                                break;
                                            case 3:
                                                this.setPendingState(7);
                                                break;
                                            case 4:
                                                this.setPendingState(8);
                                                break;
                                            case 5:
                                                this.setPendingState(9);
                                                break;
                                            case 6:
                                                this.setPendingState(5);
                                                break;
                                            case 14:
                                                this.setPendingState(11);
                                                break;
                                            case 29:
                                                this.setPendingState(13);
                                                break;
                                            case 33:
                                                if (!GameMidlet.isRegistered()) {
                                                    GameMidlet.resetState();
                                                }
                                                break;
                                            case 34:
                                                if (!GameMidlet.isRegistered()) {
                                                    GameMidlet.saveProgress();
                                                }
                                                break;
                                            case 35:
                                                this.setPendingState(15);
                                        }
                                    }
                                    break;
                                // Back returns to the main menu. Fire or select goes to state 12,
                                // which calls notifyDestroyed after its countdown.
                                case 5:
                                    if (this.screen.backPressed) {
                                        this.setPendingState(4);
                                    } else if (this.screen.firePressed || this.screen.selectPressed) {
                                        this.setPendingState(12);
                                    }
                                    break;
                                case 6:
                                case 13:
                                    // Input during play depends on the phase. Phases not listed
                                    // here, such as the timed ones, ignore keys.
                                    switch (this.phase) {
                                        // Input in phases 1 and 2 is taken only once game
                                        // reports isPlayersTurn. Until then, key presses in these
                                        // phases are ignored.
                                        case 1:
                                        case 2:
                                            if (this.gameData.game.isPlayersTurn()) {
                                                if (this.screen.backPressed) {
                                                    // Opens the in-game menu and remembers the phase so
                                                    // that back or resume can return to it.
                                                    this.savedPhase = this.phase;
                                                    this.phase = 14;
                                                } else if (this.screen.firePressed || this.screen.selectPressed) {
                                                    if (this.phase == 1) {
                                                        // playAt takes the cursor square and returns the
                                                        // next phase directly.
                                                        this.phase = this.gameData.game.playAt(this.gameData.cursorRow, this.gameData.cursorColumn);
                                                        if (this.phase == 2) {
                                                            // A result of 2 from playAt means phase 2 follows.
                                                            // The cursor's square is stored in selectedRow
                                                            // and selectedColumn.
                                                            this.gameData.selectedColumn = this.gameData.cursorColumn;
                                                            this.gameData.selectedRow = this.gameData.cursorRow;
                                                        }
                                                    } else if (this.phase == 2) {
                                                        // tryMove uses the cursor as the target square and
                                                        // returns the next phase.
                                                        this.phase = this.gameData.game.tryMove(this.gameData.cursorRow, this.gameData.cursorColumn);
                                                    }
                                                } else if (this.screen.upPressed) {
                                                    // Up and down keep cursorColumn within 0 to 3, and left and
                                                    // right keep cursorRow within 0 to 7. Both are passed to
                                                    // playAt and tryMove.
                                                    if (this.gameData.cursorColumn > 0) {
                                                        --this.gameData.cursorColumn;
                                                    }
                                                } else if (this.screen.downPressed) {
                                                    if (this.gameData.cursorColumn < 3) {
                                                        ++this.gameData.cursorColumn;
                                                    }
                                                } else if (this.screen.leftPressed) {
                                                    if (this.gameData.cursorRow > 0) {
                                                        --this.gameData.cursorRow;
                                                    }
                                                } else if (this.screen.rightPressed) {
                                                    if (this.gameData.cursorRow < 7) {
                                                        ++this.gameData.cursorRow;
                                                    }
                                                }
                                            }
                                            break;
                                        // First-move choice. Left or right flips playerFirst, and
                                        // fire copies the choice into the game state before
                                        // picking the first phase.
                                        case 10:
                                            if (this.screen.leftPressed || this.screen.rightPressed) {
                                                this.gameData.playerFirst = !this.gameData.playerFirst;
                                            } else if (this.screen.firePressed || this.screen.selectPressed) {
                                                this.gameData.game.state.playerFirst = this.gameData.playerFirst;
                                                // Setting playerFirst to false starts at phase -1, which
                                                // goes through handleCommand first. Setting it to
                                                // true starts at input phase 1.
                                                this.phase = !this.gameData.playerFirst ? -1 : 1;
                                                // In trial mode, lives are reset from the first-move
                                                // choice.
                                                if (!GameMidlet.isRegistered()) {
                                                    GameMidlet.resetLives(this.gameData.playerFirst);
                                                }
                                            } else if (this.screen.backPressed) {
                                                this.setPendingState(4);
                                            }
                                            break;
                                        // End screens, reached from the end-of-move check. Fire
                                        // stops any audio and sets phase 12, which rebuilds the
                                        // board on the next timed tick.
                                        case 13:
                                        case 16:
                                            if (this.screen.firePressed || this.screen.selectPressed) {
                                                if (AudioPlayer.instance != null) {
                                                    AudioPlayer.stop();
                                                }
                                                this.phase = 12;
                                            }
                                            break;
                                        // In-game menu. Left and right move through the three
                                        // items with wraparound, for example left from 0 goes to
                                        // 2.
                                        case 14:
                                            if (this.screen.backPressed) {
                                                this.phase = this.savedPhase;
                                            } else if (this.screen.leftPressed) {
                                                --this.cursor;
                                                if (this.cursor < 0) {
                                                    this.cursor = this.menuItems.length - 1;
                                                }
                                            } else if (this.screen.rightPressed) {
                                                ++this.cursor;
                                                if (this.cursor > this.menuItems.length - 1) {
                                                    this.cursor = 0;
                                                }
                                            } else if (this.screen.firePressed || this.screen.selectPressed) {
                                                switch (this.menuItems[this.cursor]) {
                                                    case 20:
                                                        this.phase = this.savedPhase;
                                                        break;
                                                    case 21:
                                                        // Item 21 leaves play for state 14, where the game
                                                        // can be saved or abandoned.
                                                        this.setPendingState(14);
                                                        break;
                                                    case 22:
                                                        this.phase = 15;
                                                        break;
                                                }
                                            }
                                            break;
                                        // Confirm step. Back returns to the remembered phase, and
                                        // fire goes to state 12, which calls notifyDestroyed.
                                        case 15:
                                            if (this.screen.backPressed) {
                                                this.phase = this.savedPhase;
                                            } else if (this.screen.firePressed || this.screen.selectPressed) {
                                                this.setPendingState(12);
                                            }
                                    }
                                    break;
                                // Text pager with 9 visible lines. Scroll positions are lines
                                // minus 8. For 20 lines that gives positions 0 to 11: left from 0
                                // wraps to 11, up moves back 9 but not below 0, and down moves
                                // forward 9 but not past 11. With 9 lines or fewer, there is
                                // nothing to scroll.
                                case 7:
                                case 9:
                                    if (this.screen.backPressed) {
                                        this.setPendingState(4);
                                    } else {
                                        int visibleCount = 9;
                                        if (this.pageData.length - visibleCount + 1 > 1) {
                                            if (this.screen.leftPressed) {
                                                this.cursor = ((this.cursor - 1) + (this.pageData.length - visibleCount + 1)) % (this.pageData.length - visibleCount + 1);
                                            } else if (this.screen.rightPressed) {
                                                this.cursor = (this.cursor + 1) % (this.pageData.length - visibleCount + 1);
                                            } else if (this.screen.upPressed) {
                                                this.cursor = Math.max(0, this.cursor - visibleCount);
                                            } else if (this.screen.downPressed) {
                                                this.cursor = Math.min(this.cursor + visibleCount, this.pageData.length - visibleCount);
                                            }
                                        }
                                    }
                                    break;
                                // Volume screen. Back, select or fire all keep the cursor as the
                                // new volume and return to the main menu.
                                case 8:
                                    if (this.screen.backPressed || this.screen.selectPressed || this.screen.firePressed) {
                                        this.gameData.volume = this.cursor;
                                        this.setPendingState(4);
                                    }
                                    if (this.screen.downPressed) {
                                        // The cursor in this state is kept within 0 to 5, which is
                                        // the volume range used in the percentage passed to the
                                        // audio player.
                                        if (this.cursor < 5) {
                                            ++this.cursor;
                                        }
                                    } else if (this.screen.upPressed && this.cursor > 0) {
                                        --this.cursor;
                                    }
                                    break;
                                // Stage select, with the same wraparound cursor as the main menu.
                                case 10:
                                    if (this.screen.backPressed) {
                                        this.setPendingState(4);
                                    }
                                    if (this.screen.upPressed || this.screen.downPressed) {
                                        if (this.screen.upPressed) {
                                            --this.cursor;
                                            if (this.cursor < 0) {
                                                this.cursor = this.menuItems.length - 1;
                                            }
                                        } else if (this.screen.downPressed) {
                                            ++this.cursor;
                                            if (this.cursor > this.menuItems.length - 1) {
                                                this.cursor = 0;
                                            }
                                        }
                                    } else if (this.screen.firePressed || this.screen.selectPressed) {
                                        switch (this.menuItems[this.cursor]) {
                                            case 10:
                                            case 11:
                                            case 12:
                                                // The stage equals the cursor position, because the
                                                // menu holds exactly items 10, 11 and 12 at
                                                // positions 0 to 2. This 0 to 2 range indexes the
                                                // three-entry wins and losses arrays.
                                                this.gameData.stage = this.cursor;
                                                this.gameData.game.state.stage = this.gameData.stage;
                                                this.setPendingState(6);
                                        }
                                    }
                                    break;
                                // Reset-statistics question. Up or down toggles resetChosen, and
                                // other keys except back, fire and select leave the state
                                // unchanged. Back always returns to the menu without resetting.
                                case 11:
                                    if (!this.screen.backPressed) {
                                        if (this.screen.upPressed || this.screen.downPressed) {
                                            this.gameData.resetChosen = !this.gameData.resetChosen;
                                            break;
                                        }
                                        if (!this.screen.selectPressed && !this.screen.firePressed) {
                                            break;
                                        }
                                        // Only a confirmed reset clears the three-entry counters
                                        // and the saved-game flag, then stores them at once.
                                        if (this.gameData.resetChosen) {
                                            this.gameData.wins = new int[]{0, 0, 0};
                                            this.gameData.losses = new int[]{0, 0, 0};
                                            this.gameData.hasSavedGame = false;
                                            this.saveState();
                                        }
                                    }
                                    this.setPendingState(4);
                                    break;
                                case 14:
                                    if (this.screen.backPressed) {
                                        // Leaving without saving clears hasSavedGame and stores that,
                                        // so menu item 29 no longer appears.
                                        this.gameData.hasSavedGame = false;
                                        this.saveState();
                                        this.setPendingState(4);
                                    } else if (this.screen.firePressed || this.screen.selectPressed) {
                                        // saving is true only while the save runs and is set back
                                        // to false afterwards. A press arriving while it is set
                                        // does nothing. hasSavedGame is set before saveState so the
                                        // stored flag matches the save just made.
                                        if (!this.gameData.saving) {
                                            this.gameData.saving = true;
                                            // The game engine's saveGame runs first. saveState
                                            // then stores the flags and counters separately in the
                                            // record store.
                                            this.gameData.game.saveGame();
                                            this.gameData.hasSavedGame = true;
                                            this.saveState();
                                            this.setPendingState(4);
                                            this.gameData.saving = false;
                                        }
                                    }
                                    break;
                                // Every polled input here goes through playInputSound, and this
                                // state queues no other change.
                                case 15:
                                    this.playInputSound();
                            }
                        }

                        // Timed logic, run on every non-transition frame whether or not a key was
                        // polled.
                        switch (this.state) {
                            case 1:
                                // The check uses post-increment, so it passes on the twelfth timed
                                // frame (11 > 10), about 1.8 s at 150 ms a frame.
                                if (this.stateTicks++ > 10) {
                                    this.setPendingState(2);
                                }
                                break;
                            case 4:
                                // Rebuilds the menu every frame while the flag stays set, which in
                                // trial mode is always.
                                if (this.menuNeedsBuild) {
                                    if (!GameMidlet.isRegistered()) {
                                        this.buildTrialMenu();
                                    } else {
                                        this.buildFullMenu();
                                    }
                                }
                                break;
                            case 6:
                            case 13:
                                switch (this.phase) {
                                    case -3:
                                    case 3:
                                        // The sound is played only on the first frame of the
                                        // phase, while stateTicks is still 0.
                                        if (this.stateTicks == 0 && AudioPlayer.instance != null) {
                                            this.gameData.audio.play(0, 1, this.gameData.volume * 100 / 5);
                                        }
                                        // Passes on the sixth timed frame (5 > 4), about 900 ms.
                                        // From -3, play moves to input phase 1. From 3, it moves
                                        // to the timed phase -1.
                                        if (this.stateTicks++ > 4) {
                                            this.stateTicks = 0;
                                            if (this.phase == -3) {
                                                this.phase = 1;
                                                this.tickMusic();
                                            } else {
                                                this.phase = -1;
                                            }
                                        }
                                        break;
                                    case -1:
                                        // The test passes on the fourth frame, about 600 ms. Then
                                        // handleCommand decides the next phase, and stateTicks is
                                        // zeroed so the next timed phase starts fresh.
                                        if (this.stateTicks++ > 2) {
                                            this.stateTicks = 0;
                                            // handleCommand receives the current phase, -1, and
                                            // its result becomes the new phase.
                                            this.phase = this.gameData.game.handleCommand(this.phase);
                                        }
                                        break;
                                    case 12:
                                        // resetGame sets phase 10, so the next frame waits for a
                                        // new first-move choice.
                                        this.resetGame();
                                        break;
                                    case 11: {
                                        // Refreshes the copies used for drawing: board, captures,
                                        // side to move and last stone.
                                        this.gameData.board = this.gameData.game.copyBoard();
                                        this.gameData.captured = this.gameData.game.getCaptured();
                                        this.gameData.player = this.gameData.game.state.player;
                                        this.gameData.lastStone = this.gameData.game.state.lastStone;
                                        Game game = this.gameData.game;
                                        // Sides are signed, so the opponent of player p is -p.
                                        int otherSide = -game.state.player;
                                        int side = game.state.player;
                                        // End-of-move check. If the side opposite player has no
                                        // move, jump or capture, and cannot pass, the game is won
                                        // and wins[stage] is counted. Passing only counts
                                        // while that side still has pieces. The same test for
                                        // player's own side gives a loss and counts
                                        // losses[stage] instead.
                                        if (!game.solver.canStep(otherSide) && !game.solver.hasRemaining(otherSide)
                                                && !game.solver.canCapture(otherSide)
                                                && !(game.solver.countTiles(otherSide) > 0 && game.solver.hasUnplaced())) {
                                            this.gameData.won = true;
                                            ++this.gameData.wins[this.gameData.stage];
                                            this.saveState();
                                            this.phase = 13;
                                            if (AudioPlayer.instance != null) {
                                                this.gameData.audio.play(3, 1, this.gameData.volume * 100 / 5);
                                            }
                                        } else if (!game.solver.canStep(side) && !game.solver.hasRemaining(side)
                                                && !game.solver.canCapture(side)
                                                && !(game.solver.countTiles(side) > 0 && game.solver.hasUnplaced())) {
                                            this.gameData.won = false;
                                            ++this.gameData.losses[this.gameData.stage];
                                            this.saveState();
                                            this.phase = 13;
                                            if (AudioPlayer.instance != null) {
                                                this.gameData.audio.play(1, 1, this.gameData.volume * 100 / 5);
                                            }
                                        } else if (game.solver.isMoveLimitReached()) {
                                            ++this.gameData.losses[this.gameData.stage];
                                            this.saveState();
                                            this.phase = 16;
                                            if (AudioPlayer.instance != null) {
                                                this.gameData.audio.play(1, 1, this.gameData.volume * 100 / 5);
                                            }
                                        } else {
                                            // Picks the next phase. When the game is finished, a
                                            // pending move leads to -3, otherwise to 1. When it is
                                            // not finished, a pending move leads to 3, otherwise
                                            // to -1. The captureToShow flag is consumed here, so
                                            // each pending move triggers a single timed phase.
                                            int nextPhase;
                                            if (game.isPlayersTurn()) {
                                                if (game.state.captureToShow) {
                                                    game.state.captureToShow = false;
                                                    nextPhase = -3;
                                                } else {
                                                    nextPhase = 1;
                                                }
                                            } else if (game.state.captureToShow) {
                                                game.state.captureToShow = false;
                                                nextPhase = 3;
                                            } else {
                                                nextPhase = -1;
                                            }
                                            this.phase = nextPhase;
                                            // tickMusic acts only when the new phase is 1, so a
                                            // trial life is used up each time input returns to the
                                            // player.
                                            this.tickMusic();
                                        }
                                        break;
                                    }
                                }
                                break;
                            case 12:
                                // Same countdown as state 1: on the twelfth timed frame, the
                                // midlet is destroyed.
                                if (this.stateTicks++ > 10) {
                                    GameMidlet.instance.notifyDestroyed();
                                }
                        }
                    }

                    // Draws every non-paused frame, including transition frames.
                    this.screen.update();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // Pads each frame to 150 ms. Work of 40 ms gives a 110 ms sleep, and work of 170
                // ms gives a negative value, so the thread only yields.
                frameDuration = 150L - (System.currentTimeMillis() - frameStart);
                if (frameDuration > 0L) {
                    try {
                        Thread.sleep(frameDuration);
                    } catch (Exception exception) {
                    }
                } else {
                    Thread.yield();
                }
            }
        }

        // Reached once running is cleared or gameThread no longer refers to this thread.
        GameMidlet.instance.notifyDestroyed();
    }

    /**
     * Applies only when the phase has just become 1 in trial mode. It uses up a life, and once
     * lives drop below 0 it runs the trial check and queues the main menu.
     */
    private void tickMusic() {
        if (this.phase == 1 && !GameMidlet.isRegistered()) {
            GameMidlet.consumeLife();
            if (GameMidlet.lives < 0) {
                GameMidlet.checkTrial();
                this.setPendingState(4);
            }
        }
    }



    /**
     * Maps the screen's last key code to a startLevel argument. Codes 0 to 4 and 7 to 9 map to
     * themselves, 5 maps to 6 and 6 to 5, 14 to 17 map to 10 to 13, 19 to 14 and 20 to 15. Other
     * codes do nothing.
     */
    private void playInputSound() {
        switch (this.screen.lastKey) {
            case 0:
                GameMidlet.startLevel(0);
                break;
            case 1:
                GameMidlet.startLevel(1);
                break;
            case 2:
                GameMidlet.startLevel(2);
                break;
            case 3:
                GameMidlet.startLevel(3);
                break;
            case 4:
                GameMidlet.startLevel(4);
                break;
            case 5:
                GameMidlet.startLevel(6);
                break;
            case 6:
                GameMidlet.startLevel(5);
                break;
            case 7:
                GameMidlet.startLevel(7);
                break;
            case 8:
                GameMidlet.startLevel(8);
                break;
            case 9:
                GameMidlet.startLevel(9);
                break;
            case 14:
                GameMidlet.startLevel(10);
                break;
            case 15:
                GameMidlet.startLevel(11);
                break;
            case 16:
                GameMidlet.startLevel(12);
                break;
            case 17:
                GameMidlet.startLevel(13);
                break;
            case 19:
                GameMidlet.startLevel(14);
                break;
            case 20:
                GameMidlet.startLevel(15);
            case 18:
            case 21:
            case 22:
            case 23:
        }
    }

    /**
     * Only queues the change. run applies it at the start of the next frame and resets the
     * counters and cursor then.
     */
    private void setPendingState(int q) {
        this.statePending = true;
        this.pendingState = q;
    }

    /**
     * Entry work for the current state. Any playing audio is stopped first, so only the entry
     * sound of state 4 plays afterwards.
     */
    public final void enterState() {
        if (AudioPlayer.instance != null) {
            AudioPlayer.stop();
        }
        switch (this.state) {
            case 1:
                break;
            case 4:
                if (AudioPlayer.instance != null) {
                    // Volume 0 to 5 is scaled to a percentage, so volume 3 gives 3 * 100 / 5 = 60.
                    this.gameData.audio.play(2, 200, this.gameData.volume * 100 / 5);
                }
                break;
            case 6:
                this.resetGame();
                break;
            case 7:
                // Each pager state loads its own entry of Resources.textLines: 8 for state 7, 9
                // for state 9 and 23 for state 12.
                this.loadPage(8);
                break;
            case 9:
                this.loadPage(9);
                break;
            case 12:
                this.loadPage(23);
                break;
            case 13:
                // loading is true only during the load and is then cleared, so a call made
                // while it is set does nothing. After loading, the cursor is zeroed and play
                // resumes in input phase 1.
                if (!this.gameData.loading) {
                    this.gameData.loading = true;
                    // After the engine restores the game, its side order, board, captures, side to
                    // move and stage are copied into the shared data for drawing.
                    this.gameData.game.loadGame();
                    this.gameData.playerFirst = this.gameData.game.state.playerFirst;
                    this.gameData.board = this.gameData.game.copyBoard();
                    this.gameData.captured = this.gameData.game.getCaptured();
                    this.gameData.cursorColumn = 0;
                    this.gameData.cursorRow = 0;
                    this.gameData.player = this.gameData.game.state.player;
                    this.gameData.stage = this.gameData.game.state.stage;
                    this.phase = 1;
                    this.gameData.loading = false;
                }
        }
    }

    private void buildFullMenu() {
        // Clears the rebuild flag so state 4 stops rebuilding the list each frame. Only this
        // full-version builder does this.
        this.menuNeedsBuild = false;
        // Item 29 is listed only while hasSavedGame is set, and item 4 only when an AudioPlayer
        // instance exists. The cursor indexes these arrays directly, so positions shift with the
        // list.
        if (this.gameData.hasSavedGame) {
            if (AudioPlayer.instance != null) {
                this.menuItems = new int[]{2, 29, 3, 14, 4, 5, 6};
            } else {
                this.menuItems = new int[]{2, 29, 3, 14, 5, 6};
            }
        } else if (AudioPlayer.instance != null) {
            this.menuItems = new int[]{2, 3, 14, 4, 5, 6};
        } else {
            this.menuItems = new int[]{2, 3, 14, 5, 6};
        }
    }

    /**
     * Same lists as the full menu with trial items 33 and 34 placed before 6. Since menuNeedsBuild
     * is left set, state 4 calls this again every frame.
     */
    private void buildTrialMenu() {
        if (this.gameData.hasSavedGame) {
            if (AudioPlayer.instance != null) {
                this.menuItems = new int[]{2, 29, 3, 14, 4, 5, 33, 34, 6};
            } else {
                this.menuItems = new int[]{2, 29, 3, 14, 5, 33, 34, 6};
            }
        } else if (AudioPlayer.instance != null) {
            this.menuItems = new int[]{2, 3, 14, 4, 5, 33, 34, 6};
        } else {
            this.menuItems = new int[]{2, 3, 14, 5, 33, 34, 6};
        }
    }

    /**
     * hasSavedGame is cleared and saved before the board is rebuilt, so menu item 29 drops out.
     */
    private void resetGame() {
        // Clearing hasSavedGame and saving it before the board is rebuilt means that abandoning or
        // finishing a game also drops the load item.
        this.ticks = 0;
        this.gameData.hasSavedGame = false;
        this.saveState();
        Game game = this.gameData.game;
        // Restores the starting counts: 32 face-down tiles, 16 per side, no captures on either
        // side and no moves made.
        game.state.sidesAssigned = false;
        game.state.captureToShow = false;
        game.solver.clearHistory();
        game.state.faceDown = 32;
        game.state.positiveFaceDown = 16;
        game.state.negativeFaceDown = 16;
        game.state.player = 0;
        game.state.moveCount = 0;
        game.state.positiveRun = 0;
        game.state.negativeRun = 0;
        game.state.side = 0;
        game.state.positiveCaptured = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        game.state.negativeCaptured = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        // Every one of the 32 cells is set to 10, and the 32 entries of TILES are collected into a
        // vector for drawing.
        Vector vector = new Vector();
        byte[] deck = new byte[32];
        byte[] hand = new byte[32];

        int i;
        for (i = 0; i < 32; ++i) {
            hand[i] = 10;
            vector.addElement(new Byte(TILES[i]));
        }

        // shuffle the tiles into the deck
        for (i = 0; i < deck.length; ++i) {
            // Each draw takes a random remaining entry and removes it from the vector, so no entry
            // can land in the deck twice.
            int index = RandomUtil.randomInt(0, vector.size());
            // The stored Byte is turned back into a byte through its text form.
            deck[i] = Byte.parseByte(vector.elementAt(index).toString());
            vector.removeElementAt(index);
        }

        // The filled cells and the shuffled deck replace the game's arrays.
        game.state.cells = hand;
        game.state.values = deck;
        // The first-move choice in phase 10 always starts with playerFirst set.
        this.gameData.playerFirst = true;
        this.gameData.board = this.gameData.game.copyBoard();
        this.gameData.captured = this.gameData.game.getCaptured();
        this.gameData.cursorColumn = 0;
        this.gameData.cursorRow = 0;
        this.gameData.player = 0;
        // Phase 10 is the setup step that waits for the first-move choice.
        this.phase = 10;
    }

    private void loadPage(int page) {
        try {
            // Splits the chosen text entry with the default font, passing 216 as the last
            // argument, into the lines the pager shows.
            this.pageData = ResourceLoader.load(Resources.defaultFont, Resources.textLines[page], 216);
            this.cursor = 0;
            // Same count as the pager's scroll positions: lines minus 8, never less than 1. On a
            // runtime exception, pageData keeps its old value.
            this.pageCount = this.pageData.length - 9 + 1;
            if (this.pageCount < 1) {
                this.pageCount = 1;
            }
        } catch (RuntimeException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Layout: hasSavedGame as a boolean, then a length and ints for wins, then a length and ints
     * for losses, then lives. Any reader must follow the same order. With three-entry arrays
     * the record is 1 + 4 + 12 + 4 + 12 + 4 = 37 bytes.
     */
    private byte[] serializeState() {
        ByteArrayOutputStream stream = null;
        DataOutputStream dataOutputStream = null;
        byte[] bytes = null;
        try {
            stream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(stream);
            // The write order below fixes the record layout, so any reader of this record must
            // read it in the same order.
            dataOutputStream.writeBoolean(this.gameData.hasSavedGame);
            int i;
            dataOutputStream.writeInt(this.gameData.wins.length);

            for (i = 0; i < this.gameData.wins.length; ++i) {
                dataOutputStream.writeInt(this.gameData.wins[i]);
            }

            dataOutputStream.writeInt(this.gameData.losses.length);

            for (i = 0; i < this.gameData.losses.length; ++i) {
                dataOutputStream.writeInt(this.gameData.losses[i]);
            }

            // Trial lives are stored in the same record as the statistics.
            dataOutputStream.writeInt(GameMidlet.lives);
            // bytes stays null if any write throws, because the catch below does nothing.
            bytes = stream.toByteArray();
        } catch (Exception exception) {
        } finally {
            try {
                // Both streams are closed whether or not writing succeeded, and close failures are
                // ignored.
                dataOutputStream.close();
            } catch (IOException exception) {
            }

            try {
                stream.close();
            } catch (IOException exception) {
            }
        }

        return bytes;
    }

    /**
     * Persists the serialized statistics after every change to the counters or hasSavedGame, such
     * as wins, losses, a reset or a save.
     */
    public final void saveState() {
        byte[] bytes = this.serializeState();

        RecordStore recordStore = null;
        try {
            // Opens the store, creating it when missing, so the first save works on an empty
            // device.
            recordStore = RecordStore.openRecordStore("SAVE_BALANCE_STORE", true);
            // With any record present, record id 1 is overwritten, so the store holds a single
            // state record. Otherwise, the first record is added.
            if (recordStore.getNumRecords() > 0) {
                recordStore.setRecord(1, bytes, 0, bytes.length);
            } else {
                recordStore.addRecord(bytes, 0, bytes.length);
            }
        } catch (RecordStoreFullException exception) {
            exception.printStackTrace();
        } catch (RecordStoreNotFoundException exception) {
            exception.printStackTrace();
        } catch (RecordStoreException exception) {
            exception.printStackTrace();
        } finally {
            // The store is closed on every path, and a failure to close is ignored.
            try {
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                }
            } catch (RecordStoreException exception) {
            }
        }
    }
}
