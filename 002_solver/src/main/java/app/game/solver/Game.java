/*
 * Runs a two-sided game on a board four columns wide that starts with face-down tiles. Moves come
 * in through playAt, which flips a tile or selects one of the player's stones, through tryMove,
 * which steps or captures with that selection, and through handleCommand(-1), which lets the
 * solver pick and make its move. Game and PuzzleSolver share one BoardState: Game checks turn,
 * selection and capture rules, hands board changes to solver calls such as placePiece and
 * removePiece, and flips state.side after each accepted action. The first flipped tile assigns
 * colors through placeStone. saveGame and loadGame write and read the whole state as one RMS
 * record.
 */
package app.game.solver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class Game implements GameConstants {
    

    /**
     * Passed to the solver's constructor, and every rule check in Game reads and writes it
     * directly.
     */
    public BoardState state = null;
    public PuzzleSolver solver = null;
    
    
    
    /**
     * state is created first because the solver is constructed with it.
     */
    public Game() {
        
        state = new BoardState();
        solver = new PuzzleSolver(state);
        
    }
  
    
    /**
     * Returns a separate array with each cell code, so callers can read or change it without
     * touching state.cells; face-down tiles show as 10, not their hidden value.
     */
    public final byte[] copyBoard() {
    	
    	byte[] copy = new byte[state.cells.length];
    	
    	for(int i = 0; i < state.cells.length; i++) {
    		
    		copy[i] = state.cells[i];
    		
    	}
    	
    	return copy;
    	
    }
    
    
    
    public final byte[] getCaptured() {
            	
            	
            	// A player value of 1 is shown the negative side's captured stones; any other value
            	// the positive side's.
            	if(state.player == 1) {
                    return state.negativeCaptured;
                } else {
                    return state.positiveCaptured;
            	}
            	
    }
   
    
    public final int tryMove(final int row, final int col) {
    	
        // The board is four columns wide, so row 2, col 1 gives index 9; loadGame decodes the same
        // layout with i/4 and i%4.
        int index = (row<<2) + col;
        
        
        // cells holds what is shown, with 10 for a face-down tile; values holds the stone itself,
        // whose sign gives its side.
        byte cell = state.cells[index];
        byte stone = state.values[index];
        
        
        
        // An empty target is a plain step for the selected stone, whose square is whatever playAt
        // last stored in selectedRow and selectedCol.
        if(stone == 0) {
            
            // moving onto an empty square only needs a single orthogonal step
            int distanceX = Math.abs(row - state.selectedRow);
            int distanceY = Math.abs(col - state.selectedCol);
            
            if((distanceX == 0 && distanceY == 1) || (distanceX == 1 && distanceY == 0)) {
                
                 solver.placePiece(state.selectedRow, state.selectedCol, row, col);
                 switchTurn();  
                 
                 return 11;
                   
            }
            
            // Code 1 reports a rejected action here and at every other place it is returned in
            // Game.
            return 1;
           
        }
        
        // a cell value of 10 marks a face-down tile, which cannot be captured
        if(cell != 10 && belongsToPlayer(-stone)) {
                
            // From here on, 11 is returned whenever isLegalMove accepts the square; the rank
            // checks below only decide whether removePiece and switchTurn run, so a blocked
            // capture leaves the turn unchanged.
            if(isLegalMove(row, col)) {
                
                // A selected 6 captures any opposing stone once the jump check has passed.
                if(Math.abs(state.selected) == 6) {
                    
                    solver.removePiece(state.selectedRow, state.selectedCol, row, col);
                    
                    switchTurn();
                    
                } else {
                    
                    
                    // A selected 1 captures anything except a 7.
                    if(Math.abs(state.selected) == 1) {
                        
                        if(Math.abs(stone) != 7) {
                            solver.removePiece(state.selectedRow, state.selectedCol, row, col);
                            
                            switchTurn();
                        }
                        
                    } else if(Math.abs(state.selected) == 7) {
                        
                        // A selected 7 captures only a 1 or another 7.
                        if(Math.abs(stone) == 1 || Math.abs(stone) == 7) {
                            solver.removePiece(state.selectedRow, state.selectedCol, row, col);
                            
                            switchTurn();
                        }
                        
                    } else {
                        
                        // Other values capture an equal or higher number: a 3 against a 5 gives
                        // diff -2 and captures, while a 5 against a 3 gives 2 and does not.
                        int diff = Math.abs(state.selected) - Math.abs(stone);
                        
                        if(diff <= 0) {
                            solver.removePiece(state.selectedRow, state.selectedCol, row, col);
                            
                            switchTurn();
                        }
                        
                    }
                    
                    
                }
                
                return 11;
                                  
            }
            
        }
        
        return 1;
        
        
    }
    
    
    /**
     * Checks only the geometry from the stored selection to (row, col); ownership and rank are
     * handled by tryMove.
     */
    private boolean isLegalMove(int row, int col) {
    
        boolean validMove = false;
        
         
        
        if(Math.abs(state.selected) == 6) {
            // this piece captures along a straight line by jumping over exactly one piece
            int diff = 0;
            int gap = 0;
            int between = 0;
                
            if(state.selectedRow == row) {
                
                // A diff above 1 means the target lies at a lower column, and gap then walks from
                // col+1 up to selectedCol-1. For example, selectedCol 3 and col 0 check columns 1
                // and 2.
                diff = state.selectedCol - col;
                gap = col;
                
                if(diff > 1) {
                    
                    for(int i = 1; i < Math.abs(diff); i++) {
                        gap = gap + 1;
                        
                        // values is tested rather than cells, so a face-down tile whose hidden
                        // value is nonzero also counts as the piece jumped over.
                        if(state.values[(row<<2) + gap] != 0) {
                                        
                            between = between + 1;
                            
                        }
                        
                    }
                    
                } else if(diff < -1) {
                    
                    // In the mirror case the target lies at a higher column, and gap walks down
                    // toward the selection.
                    for(int i = 1; i < Math.abs(diff); i++) {
                        gap = gap - 1;
                        
                        if(state.values[(row<<2) + gap] != 0) {
                         
                            between = between + 1;
                            
                        }
                        
                    }
                }
                
                // An adjacent square (|diff| of 1) or the selected square itself skips both loops,
                // which leaves between at 0, so the move fails.
                if(between != 1) {
                    
                    validMove = false;
                    
                } else {
                    
                    validMove = true;
                }
                
                
            } else if(state.selectedCol == col) {
                
                // Runs the same scan along the column, with rows in place of columns.
                diff = state.selectedRow - row;
                gap = row;
                
                if(diff > 1) {
                    
                    for(int i = 1; i < Math.abs(diff); i++) {
                        gap = gap + 1;
                        
                        if(state.values[(gap<<2) + col] != 0) {
                            between = between + 1;
                            
                        }
                        
                    }
                   
                } else if(diff < -1) {
                    
                    for(int i = 1; i < Math.abs(diff); i++) {
                        gap = gap - 1;
                        
                        if(state.values[(gap<<2) + col] != 0) {
                            between = between + 1;
                            
                        }
                        
                    }
                    
                }
                
               if(between != 1) {
                    
                    validMove = false;
                    
                } else {
                    
                    validMove = true;
                }
                
                
            } else {
                
                // A square on neither the selected row nor the selected column can never be jumped
                // to.
                validMove = false;
                
            }
            
            
            
        } else {
            
            // Every other value moves or captures by one orthogonal step; diagonal and longer
            // moves fail.
            int distanceX = Math.abs(row - state.selectedRow);
            int distanceY = Math.abs(col - state.selectedCol);
            
            
            if((distanceX == 0 && distanceY == 1) || (distanceX == 1 && distanceY == 0)) {
                
                validMove = true;
                
            } else {
                
                validMove = false;
            } 
            
        }
        
        return validMove;
     
    }
    
    
    public final int playAt(final int row, final int col) {
    	
        int index = (row<<2) + col;
        
        byte cell = state.cells[index];
    	byte stone = state.values[index];
    	
    	// a face-down tile gets turned over
    	if(cell == 10) {
    		
    		// placeStone, when it is called next, reads the values entry at this same index to
    		// learn the revealed color.
    		solver.placeTile(index);
                
                // sidesAssigned stays false until placeStone has run, so only the first flip assigns
                // sides. placeStone sets turn itself, which is why switchTurn is skipped there.
                if(state.sidesAssigned == false) {
                    
                    return placeStone(index);
                    
                }
                
                switchTurn(); 
                
                return 11;
                
    	}
    	
    	// A face-down tile was handled above, so only a revealed stone of the player's side can be
    	// selected here; the selection is kept for tryMove and reported as code 2.
    	if(belongsToPlayer(stone)) {
            
    		state.selected = stone;
    		state.selectedCol = col;
    		state.selectedRow = row;
    		
    		return 2;
    		
    	}
    	
    	return 1;
    	
    }
    
    
    /**
     * True when value is nonzero and its sign matches state.player (±1). tryMove passes -stone to
     * ask whether a stone is the opponent's. The check uses player, not side, so it answers for
     * the player's side whatever the turn is.
     */
    private boolean belongsToPlayer(int value) {
    	
    	
    	int player = state.player;
    	
    	
    	if(Math.abs(value) != 0)
    	{
    		int team = 1;
    			
    		if(value < 0)
    		{
    			team = -1;
    		}
    		
    		if(team == player)
    		{
    			return true;
    		} 
    	}
    	
    	return false;
    	
    }
     
    private void switchTurn() {
        
        // side holds +1 or -1 once placeStone has run, so negating it hands the turn over.
        state.side = -state.side;
    	
    }
    
    /**
     * True once the turn has passed to the player's side. Before the first placement, a set
     * playerFirst flag also ends it.
     */
    public final boolean isPlayersTurn() {
    	
                
        if(state.sidesAssigned == false) {
            
            if(state.playerFirst) {
                
                return true;
                
            }
        }
        
    	// side and player use the same ±1 encoding, and placeStone sets both of them.
    	if(state.side == state.player) {
    		
    		return true;
    	}
    	
    	return false;
    	
    }
    
    // the first revealed tile decides which side each player takes
    private int placeStone(int index) {
    	
        byte stone = state.values[index];
       
        // This turns the tile face up: cells now holds the stone's value instead of 10.
        state.cells[index] = stone;
        
        
        // Only the sign matters here: any positive value gives 1, and anything else gives -1.
        int value = stone > 0 ? 1 : -1;
        
        // The turn goes to the color opposite the revealed one.
        state.side = -value;
        
        state.sidesAssigned = true;
        
        
        // With playerFirst set, the player takes the revealed color, otherwise the other one. A
        // revealed -3 with playerFirst clear gives player 1 and turn 1.
        if(state.playerFirst) {
    		
            state.player = value;
            
            
        } else {
            
            state.player = -value;
           
    	}
        
        return 11;
    	
    }
    
    /**
     * Only command -1 acts, and it runs one solver turn; every other command is ignored and still
     * returns 11.
     */
    public final int handleCommand(final int command) {
    	
    	switch(command) {
    	
    	case -1:
    		
    		// chooseMove's code selects the kind of move, and each branch ends at the switchTurn
    		// below except the first-flip case.
    		switch(solver.chooseMove()) {
    		
    		case 20:
    			
    			solver.makeBestCapture();
    			
    			break;
                
    		case 21:
    			
    			solver.makePlainMove();
    			
    			break;
    		case 22:
    			
    			solver.makeStepToCapture();
    			
    			break;
    		case 23:
                    
                    // Before sides exist, the solver flips a random tile and placeStone sets side
                    // and player. It returns without switchTurn, and drawRandomTile's result is
                    // used as the flipped index.
                    if(state.sidesAssigned == false) {
                
                        return placeStone(solver.drawRandomTile());
                        
                    }
                        
                    // After that, randomInt values above 3 use drawMatchingTile and the rest use
                    // drawRandomTile; the returned index is not needed on this path.
                    int rand = RandomUtil.randomInt(0, 8); 
            
                    if(rand > 3) {
                        
                        solver.drawMatchingTile();      
                        
                    } else {
                        
                        solver.drawRandomTile();
                       
                    }
                    
    			break;
    		// Codes 25 and 26 make no move, but the turn is still passed.
    		case 25:
    		case 26:
    			
    			break;
    		case 27:
                    
                        solver.captureLastStone();
                        
    			break;
    		// An unknown code also falls through to switchTurn.
    		default:
    			
    			System.out.println("doing....what....?");
    			
    			break;
    		}
    		
    		switchTurn();
    		
    		return 11;
    	
    	default:
    		
    		return 11;
    	}
    	
    }
    

    
    
    /**
     * Writes the state in a fixed order: two booleans, then player, side and stage, then the
     * captured lists, cells and values, each as an int length followed by its bytes, then the
     * three face-down counts. loadGame reads in exactly this order, so any change must be made in
     * both.
     */
    private byte[] serialize() {
    	
    	
    	ByteArrayOutputStream byteOutStream = null;
    	DataOutputStream dataOutStream = null;
    	
    	byte[] data = null;
    	
    	byteOutStream = new ByteArrayOutputStream();
    	dataOutStream = new DataOutputStream(byteOutStream);
    	
    	try {
    		
    		dataOutStream.writeBoolean(state.sidesAssigned);
                dataOutStream.writeBoolean(state.playerFirst);
                
    		dataOutStream.writeInt(state.player);
    		dataOutStream.writeInt(state.side);
    		dataOutStream.writeInt(state.stage);
                
    		
    		dataOutStream.writeInt(state.positiveCaptured.length);
    		
    		for(int i = 0; i < state.positiveCaptured.length; i++) {
    			
    			dataOutStream.writeByte(state.positiveCaptured[i]);
    			
    		}
    		
    		dataOutStream.writeInt(state.negativeCaptured.length);
    		
    		for(int i = 0; i < state.negativeCaptured.length; i++) {
    			
    			dataOutStream.writeByte(state.negativeCaptured[i]);
    			
    		}
    		
    		dataOutStream.writeInt(state.cells.length);
                
    		for(int i = 0; i < state.cells.length; i++) {
    			
                    dataOutStream.writeByte(state.cells[i]);
    			
    		}
    		
    		dataOutStream.writeInt(state.values.length);
    		
    		for(int i = 0; i < state.values.length; i++) {
    			
                    dataOutStream.writeByte(state.values[i]);
    			
    		}
    		
    		dataOutStream.writeInt(state.positiveFaceDown);
                dataOutStream.writeInt(state.negativeFaceDown);
                dataOutStream.writeInt(state.faceDown);
    		
    		// data is set only after every write succeeds; an exception is swallowed and leaves
    		// null as the result.
    		data = byteOutStream.toByteArray();
    		
    	} catch(Exception e) {
    		
    	} finally {
    		
    		try {
    			
    			dataOutStream.close();
    			
    		} catch(IOException e) {
    			
    		}
    		
    		try {
    			
    			byteOutStream.close();
    			
    		} catch(IOException e) {
    			
    		}
    		
    	}
    	
    	
    	return data;
    	
    }
         
    /**
     * Stores the whole game as a single record in SAVE__STORE, opened with create set so that the
     * first save makes the store.
     */
    public final void saveGame() {
       
    	
    	byte[] buffer = serialize();
    	
    	RecordStore recordStore = null;
    	
    	try {
    		
    		recordStore = RecordStore.openRecordStore("SAVE__STORE", true);
    		
    		// A store that already has records gets record ID 1 overwritten. RMS gives the first
    		// record added to a new store ID 1, which this call and loadGame's getRecord(1) depend
    		// on.
    		if(recordStore.getNumRecords() > 0) {
    			
    			recordStore.setRecord(1, buffer, 0, buffer.length);
    			
    		} else {
    			 
    			recordStore.addRecord(buffer, 0, buffer.length);
    		}
    		
    	} 
    	catch (RecordStoreFullException e) {
    		
    		e.printStackTrace();
    	}
    	
    	catch (RecordStoreNotFoundException e) {
    		
    		e.printStackTrace();
    	}
    	
    	catch (RecordStoreException e) {
    		
    		e.printStackTrace();
    	}
    	
    	finally {
    		
    		// The store is closed whether or not writing failed, and a failure to close is
    		// ignored.
    		try {
    			if(recordStore != null) {
    				recordStore.closeRecordStore();
    			}
    		} catch (RecordStoreException e) {}
    	}
    	
    }
    
    /**
     * Restores state from record 1 of SAVE__STORE and does not create the store if it is missing.
     */
    public final void loadGame() {
    	
    	
        ByteArrayInputStream byteInStream = null;
        DataInputStream dataInStream = null;
        
        RecordStore recordStore = null;
        
        try {
            
            recordStore = RecordStore.openRecordStore("SAVE__STORE", false);
                        
            if(recordStore != null) {
            
                if(recordStore.getNumRecords() > 0) {
                 
                    byte[] buffer = recordStore.getRecord(1);
                    
                    byteInStream = new ByteArrayInputStream(buffer);
                    dataInStream = new DataInputStream(byteInStream);
                    
                    
                    
                    try {
                        
                        // Derived fields are reset before reading; faceDown 32 starts the
                        // countdown used to rebuild stones below.
                        state.captureToShow = false;
                        
                        solver.clearHistory();
                        
                        state.faceDown = 32;
                        
                        state.positiveFaceDown = 16;
                        state.negativeFaceDown = 16;
                        
                        state.moveCount = 0;
                        state.positiveRun = 0;
                        state.negativeRun = 0;
                        
                        
                        state.sidesAssigned = dataInStream.readBoolean();
                        state.playerFirst = dataInStream.readBoolean();
                      
                        state.player = dataInStream.readInt();
                        state.side = dataInStream.readInt();
                        state.stage = dataInStream.readInt();
                        
                        // Each array is sized by the length written before it, so its size follows
                        // the saved game rather than the current board.
                        state.positiveCaptured = new byte[dataInStream.readInt()];
                        
                        
                        for(int i = 0; i < state.positiveCaptured.length; i++) {
                            
                            state.positiveCaptured[i] = dataInStream.readByte();
                            
                        }
                        
                        state.negativeCaptured = new byte[dataInStream.readInt()];
                        
                        
                        for(int i = 0; i < state.negativeCaptured.length; i++) {
                            
                            state.negativeCaptured[i] = dataInStream.readByte();
                            
                        }
                        
                        state.cells = new byte[dataInStream.readInt()];
                        
                        for(int i = 0; i < state.cells.length; i++) {
                            
                            state.cells[i] = dataInStream.readByte();
                            
                        }
                        
                        
                        state.values = new byte[dataInStream.readInt()];
                        
                        for(int i = 0; i < state.values.length; i++) {
                            
                            state.values[i] = dataInStream.readByte();
                            
                        }
                        
                        // rebuild the stone lists from the revealed tiles
                        for(int i = 0; i < state.cells.length; i++) {
                            
                            byte color = state.cells[i];

                            // Cells equal to 10 or 0 are skipped. Index 6 becomes row 1, column 2,
                            // and the first stone listed gets order 32, the next 31, and so on.
                            if(color != 10 && color != 0) {

                                int row = i/4;
                                int column = i % 4;

                                Stone stone = new Stone(color, row, column, state.faceDown);
                                
                                // The sign of the cell value picks which list the stone joins.
                                if(state.cells[i] > 0) {

                                    state.positiveStones.addElement(stone);

                                } else if(state.cells[i] < 0) {

                                    state.negativeStones.addElement(stone);
                                }
                                
                                state.faceDown--;

                            }
                        }
                        
                        state.positiveFaceDown = dataInStream.readInt();
                        state.negativeFaceDown = dataInStream.readInt();
                        
                        // The saved faceDown replaces the countdown value, which only served to
                        // number the rebuilt stones. These three ints come after the arrays in the
                        // record.
                        state.faceDown = dataInStream.readInt();
                        
                     
                    } catch(Exception e) {
                        
                    } finally {
                        
                        // A short or damaged record stops the reads partway through; fields
                        // already read keep their new values, and both streams are still closed
                        // here.
                        try {
                            
                            dataInStream.close();
                            
                        } catch(IOException e) {
                            
                            e.printStackTrace();
                            
                        }
                        
                        try {
                            
                            byteInStream.close();
                            
                        } catch(IOException e) {
                            
                            e.printStackTrace();
                            
                        }
                        
                    }
                    
                }
            }
            
        } catch(RecordStoreNotFoundException e) {
            
           // With no store yet, saveGame creates one holding the current state.
           saveGame();
           e.printStackTrace();
            
        } catch(RecordStoreException e) {
        	
            e.printStackTrace();
            
        }
        
          catch(Exception e) {
        	
            e.printStackTrace();
        	
        } finally {
        	
        	
        	// The store is closed in every case once opening has succeeded.
        	if(recordStore != null) {
        		
        		try {
        			
        			recordStore.closeRecordStore();
        			
        		} catch (RecordStoreException e) {
        			
        			e.printStackTrace();
        			
                }
        		
        	}
        	
        	
        }
    	
    }
    
}
