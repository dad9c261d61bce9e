package app.game.solver;

import java.util.Vector;

/**
 * Side controller that chooses moves for one of the two sides in a game.
 */
public final class PuzzleSolver implements GameConstants {
  private BoardState state = null;

  public PuzzleSolver(BoardState state) {
    this.state = state;
  }

  /**
   * Clear the stones in history.
   */
  public final void clearHistory() {
    // Only the stone lists are emptied. Remaining counts, tallies and run counters are left as
    // they are.
    state.positiveStones.removeAllElements();
    state.negativeStones.removeAllElements();
  }



  /**
   * Reveal a random hidden tile, as long as some stones are still face down.
   * 
   * @return The index of the revealed location, or the last index tried.
   */
  public final int drawRandomTile() {
    // Returns -1 only when nothing is unplaced on entry. Otherwise random cells are retried until
    // one still shows 10 (hidden).
    int index = -1;
    while (hasUnplaced()) {
      index = RandomUtil.randomInt(0, 32);
      if (state.cells[index] == 10) {
        placeTile(index);
        return index;
      }
    }
    return index;
  }



  /**
   * Reveal a random hidden tile holding one of the current side's stones. If
   * the current side has no such stones left, reveal any random hidden tile.
   * 
   * @return The index of the revealed location.
   */
  public final int drawMatchingTile() {
    byte value;
    byte current;
    int index;
    // Random cells are drawn until a hidden one holds a stone of the side to move. Once that side
    // has none left, any hidden tile is taken.
    while (hasRemaining(state.side)) {
      index = RandomUtil.randomInt(0, 32);
      current = state.cells[index];
      value = state.values[index];
      if (current == 10) {
        if (sameSide(state.side, value)) {
          placeTile(index);
          return index;
        }
      }
    }
    return drawRandomTile();
  }



  /**
   * Return true if some stones are still face down.
   */
  public final boolean hasUnplaced() {
    return state.faceDown > 0;
  }



  /**
   * Check whether the given side still has stones face down.
   * 
   * @param side Positive for the positive side, otherwise the negative side.
   * @return true if the specified side has stones left to reveal.
   */
  public final boolean hasRemaining(int side) {
    if (side > 0) {
      if (state.positiveFaceDown > 0) {
        return true;
      }
    } else {
      if (state.negativeFaceDown > 0) {
        return true;
      }
    }
    return false;
  }



  /**
   * Check whether some stone of one side can capture in one move.
   * 
   * @param side 1 or -1.
   * @return true if some stone of that side can capture in one move, false
   *         otherwise.
   */
  public final boolean canCapture(int side) {
    if (countTiles(side) > 0) {
      // bestGain is reset once, and the first stone with any capture stops the search, leaving
      // that capture recorded.
      state.bestGain = -1;
      for (int i = 0; i < tilesOf(side).size(); i++) {
        Stone stone = (Stone) tilesOf(side).elementAt(i);
        floodMark(stone.row, stone.column, stone.color, 1);
        if (state.bestGain != -1) {
          return true;
        }
      }
    }
    return false;
  }



  /**
   * Check whether some stone of one side can step onto one of its four
   * neighbors in one move.
   * 
   * @param side 1 or -1.
   * @return true if some stone of that side can step in one move, return false
   *         otherwise.
   */
  public final boolean canStep(int side) {
    if (countTiles(side) > 0) {
      Stone stone;
      int row;
      int column;
      for (int i = 0; i < tilesOf(side).size(); i++) {
        stone = (Stone) tilesOf(side).elementAt(i);
        row = stone.row;
        column = stone.column;
        // moveX/moveY are set before testing, so on success they and pickX/pickY describe the same
        // step. Neighbors are tried up, down, left, right, and threats are ignored.
        state.moveY = column;
        state.moveX = row;
        if (canPlaceAt(row - 1, column) || canPlaceAt(row + 1, column) || canPlaceAt(row, column - 1)
            || canPlaceAt(row, column + 1)) {
          return true;
        }
      }
    }
    return false;
  }



  /**
   * Reveal the stone at the specified location and record it for its side.
   * 
   * @param index The position of the stone.
   */
  public final void placeTile(int index) {
    byte value = state.values[index];
    // Cells are stored row by row, four per row: index 13 is row 3, column 1.
    int row = index / 4;
    int column = index % 4;
    // state.faceDown is read before the decrement below, which gives each revealed stone a
    // distinct order. placePiece compares orders to tell whether the same stone moved twice.
    Stone currentStone = new Stone(value, row, column, state.faceDown);

    if (value > 0) {
      state.positiveStones.addElement(currentStone);
      --state.positiveFaceDown;
    } else {
      state.negativeStones.addElement(currentStone);
      --state.negativeFaceDown;
    }

    // This resets the run of the side doing the reveal, which can differ from the owner of the
    // revealed stone, since the sign of value picks the list above.
    if (state.side == 1) {
      state.positiveRun = 0;
    } else {
      state.negativeRun = 0;
    }

    // Copying the value into cells turns the cell from hidden (10) into revealed.
    state.cells[index] = value;
    --state.faceDown;

    state.lastStone = currentStone;
  }



  /**
   * Get the number of stones of one side.
   * 
   * @param side The side to get the number of its stones.
   * @return The number of stones.
   */
  public final int countTiles(int side) {
    // Only side 1 selects the positive list. Any other value, including 0, selects the negative
    // one, unlike hasRemaining, which tests side > 0.
    return (side == 1) ? state.positiveStones.size() : state.negativeStones.size();
  }



  /**
   * Get the stones on specified side.
   * 
   * @param side The side to get the stones.
   * @return The vector containing stones on specified side.
   */
  private Vector tilesOf(int side) {
    return (side == 1) ? state.positiveStones : state.negativeStones;
  }



  /**
   * Get the number of stones of the current side.
   * 
   * @return The number of stones of the current side.
   */
  private int countOwnTiles() {
    return countTiles(state.side);
  }



  /**
   * Get the tally of captured stones of one side.
   * 
   * @param side The side to get the tally of.
   * @return The captured stones tally, indexed by stone rank.
   */
  private byte[] tallyOf(int side) {
    return (side == 1) ? state.positiveCaptured : state.negativeCaptured;
  }



  /**
   * Return true if the move count has passed 100, false otherwise.
   */
  public final boolean isMoveLimitReached() {
    // moveCount rises with every move and returns to 0 on each capture, so this is true after more
    // than 100 moves without a capture.
    return state.moveCount > 100;
  }



  /**
   * Select the next move for the computer to make.
   * 
   * @return The move for computer.
   */
  public final int chooseMove() {
    try {
      Stone stone;
      int index;
      int move;
      int ownCount = countOwnTiles();
      // With no own stones on the board, the only choices are to reveal (23) if own stones remain
      // hidden, or else 26.
      if (ownCount == 0) {
        return hasRemaining(state.side) ? 23 : 26;
      }
      // While no opponent rank-1 stone has been captured and fewer than five own rank-7 stones
      // have been, own rank-7 stones get the first chance to capture. This branch needs a strictly
      // positive gain.
      if (tallyOf(-state.side)[1] == 0 && tallyOf(state.side)[7] < 5) {
        state.bestGain = -1;
        for (int i = 0; i < tilesOf(state.side).size(); i++) {
          stone = (Stone) tilesOf(state.side).elementAt(i);
          if (Math.abs(stone.color) == 7) {
            floodMark(stone.row, stone.column, stone.color, 1);
          }
        }
        if (state.bestGain > 0) {
          return 20;
        }
      }
      // When the opponent has moved one stone more than three times in a row, capture if possible,
      // or else step own stones toward the last moved stone.
      if (getCounter(-state.side) > 3) {
        if ((move = checkFirstThreat()) != 24) {
          return move;
        }
        Vector candidates = new Vector();
        for (int i = 0; i < tilesOf(state.side).size(); i++) {
          stone = (Stone) tilesOf(state.side).elementAt(i);
          // The last stone is the opponent's, so every own stone is a candidate.
          if (!sameSide(stone.color, state.lastStone.color)) {
            candidates.addElement(stone);
          }
        }
        while (candidates.size() > 0) {
          index = RandomUtil.randomInt(0, candidates.size());
          stone = (Stone) candidates.elementAt(index);
          Stone last = state.lastStone;
          int column = stone.column;
          int row = stone.row;
          state.moveY = column;
          state.moveX = row;
          boolean moved = false;
          byte color = valueAt(row, column);
          // The column gap is closed first, then the row gap. A stone on the same row as the last
          // stone is moved one row down.
          if (column > last.column) {
            moved = canMoveTo(row, column - 1, color);
          } else if (column < last.column) {
            moved = canMoveTo(row, column + 1, color);
          }
          if (!moved) {
            if (row > last.row) {
              moved = canMoveTo(row - 1, column, color);
            } else {
              moved = canMoveTo(row + 1, column, color);
            }
          }
          if (moved) {
            return 21;
          } else {
            // A failed candidate is dropped, so the loop makes at most one try per candidate.
            candidates.removeElementAt(index);
          }
        }
        if (hasRemaining(state.side)) {
          return 23;
        }
      }
      // After more than three repeats with the same own stone, prefer a capture or a reveal.
      // placeTile resets this run.
      if (getCounter(state.side) > 3) {
        if ((move = checkFirstThreat()) != 24) {
          return move;
        }
        if (hasRemaining(state.side)) {
          return 23;
        }
      }
      // React to the stone that was moved or revealed last.
      Stone last = state.lastStone;
      // If the own last stone is under threat, try capturing with it, or else flee to an
      // unthreatened square.
      if (sameSide(state.side, last.color)) {
        if (isThreatened(last.row, last.column, last.color)) {
          state.bestGain = -1;
          floodMark(last.row, last.column, last.color, 1);
          if (state.bestGain != -1) {
            return 20;
          }
          if (searchPath(last.row, last.column)) {
            return 21;
          }
        }
      } else {
        // Otherwise check whether the opponent's last stone can capture. If so, secondX/secondY
        // hold the own stone it threatens.
        state.secondGain = -1;
        floodMark(last.row, last.column, last.color, 2);
        if (state.secondGain != -1) {
          if (isThreatened(last.row, last.column, last.color)) {
            state.removeX = last.row;
            state.removeY = last.column;
            // Returning 27 relies on isThreatened having just written the attacker's square into
            // captureX/captureY, with removeX/removeY naming the last stone as the one taken. No
            // other threat check may run between that call and this return.
            return 27;
          }
          state.bestGain = -1;
          // The threatened stone's color is read from the board, since secondX/secondY is only a
          // position.
          floodMark(state.secondX, state.secondY, valueAt(state.secondX, state.secondY), 1);
          if (state.bestGain != -1) {
            return 20;
          }
          state.threatGain = -1;
          // Next, try to step that stone next to a capture (22), or just move it away (21).
          markAround(state.secondX, state.secondY, 3);
          if (state.threatGain > 0) {
            return 22;
          }
          if (searchPath(state.secondX, state.secondY)) {
            return 21;
          }
        }
      }
      // After that the order is: best capture, step toward a capture, then checkEndgame. 25 is
      // returned only when checkEndgame finds nothing.
      if ((move = checkFirstThreat()) != 24) {
        return move;
      }
      if ((move = checkSecondThreat()) != 24) {
        return move;
      }
      if ((move = checkEndgame()) != 24) {
        return move;
      }
      return 25;
    } catch (Exception e) {
      e.printStackTrace();
      return 24;
    }
  }



  /**
   * Fallback move selection used when no better move was found.
   * 
   * @return The move selected.
   */
  private int checkEndgame() {
    int ownCount;
    if ((ownCount = countOwnTiles()) == 0) {
      return (hasRemaining(state.side)) ? 23 : 26;
    } else {
      // With more than three stones, up to 20 random stones are tried for a plain move. The same
      // stone may be drawn more than once.
      if (ownCount > 3) {
        Stone stone;
        for (int i = 0; i < 20; i++) {
          int index = RandomUtil.randomInt(0, ownCount);
          stone = (Stone) tilesOf(state.side).elementAt(index);
          if (searchPath(stone.row, stone.column)) {
            return 21;
          }
        }
      }
      if (hasRemaining(state.side)) {
        return 23;
      }
      if (canStep(state.side)) {
        return 21;
      }
      // hasUnplaced counts hidden stones of both sides, so a reveal is still possible after this
      // side has none of its own left.
      if (hasUnplaced()) {
        return 23;
      }
      return 24;
    }
  }



  /**
   * Check if any stone can make a capture after moving to one of its free
   * neighbors.
   * 
   * @return The move to perform.
   */
  private int checkSecondThreat() {
    int index;
    Stone stone;
    // threatGain needs a strictly positive score here, unlike checkFirstThreat, which accepts 0.
    state.threatGain = -1;
    for (index = 0; index < tilesOf(state.side).size(); index++) {
      stone = (Stone) tilesOf(state.side).elementAt(index);
      markAround(stone.row, stone.column, 3);
    }
    if (state.threatGain > 0) {
      return 22;
    }
    return 24;
  }



  /**
   * Look for the best capture any stone of the current side can make.
   * 
   * @return The move to perform.
   */
  private int checkFirstThreat() {
    state.bestGain = -1;
    for (int index = 0; index < tilesOf(state.side).size(); index++) {
      Stone stone = (Stone) tilesOf(state.side).elementAt(index);
      floodMark(stone.row, stone.column, stone.color, 1);
    }
    if (state.bestGain != -1) {
      return 20;
    }
    return 24;
  }



  /**
   * Search for possible captures by the stone at the given location.
   * 
   * @param row The row of the stone.
   * @param column The column of the stone.
   * @param color The color of the stone.
   * @param side Which candidate record to update.
   */
  private void floodMark(int row, int column, byte color, int side) {
    // every rank but the cannon (6) captures a neighbour
    if (Math.abs(color) != 6) {
      // All four neighbors are offered. scoreMove rejects any that are off the board, empty,
      // hidden, friendly or not capturable by this rank.
      recordCandidate(row, column, row - 1, column, color, side);
      recordCandidate(row, column, row + 1, column, color, side);
      recordCandidate(row, column, row, column - 1, color, side);
      recordCandidate(row, column, row, column + 1, color, side);
    }
    // the cannon
    else {
      // A rank-6 stone captures by jumping. Along each line it skips to the second occupied cell,
      // and only that cell may be taken. Hidden cells count as screens but cannot be taken.
      // Scanning upward needs row >= 2, so that a screen and a target fit above.
      if (row >= 2) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index <= row) {
          if ((cell = pieceAt(row - index, column)) != 0) {
            ++count;
            if (count == 2) {
              if ((cell != 10) && isOpponentAt(row - index, column, color)) {
                recordCandidate(row, column, row - index, column, color, side);
              }
              break;
            }
          }
          ++index;
        }
      }
      // Scanning downward needs two cells below on 8 rows, so row is at most 5. From row 3 the
      // scan reaches rows 4 to 7.
      if (row < 6) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index < (8 - row)) {
          if ((cell = pieceAt(row + index, column)) != 0) {
            ++count;
            if (count == 2) {
              if ((cell != 10) && isOpponentAt(row + index, column, color)) {
                recordCandidate(row, column, row + index, column, color, side);
              }
              break;
            }
          }
          ++index;
        }
      }
      if (column >= 2) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index <= column) {
          if ((cell = pieceAt(row, column - index)) != 0) {
            ++count;
            if (count == 2) {
              if (cell != 10 && isOpponentAt(row, column - index, color)) {
                recordCandidate(row, column, row, column - index, color, side);
              }
              break;
            }
          }
          ++index;
        }
      }
      // With 4 columns, scanning right needs two cells, so only columns 0 and 1 qualify. From
      // column 1 the scan reaches columns 2 and 3.
      if (column < 2) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index < (4 - column)) {
          if ((cell = pieceAt(row, column + index)) != 0) {
            ++count;
            if (count == 2) {
              if (cell != 10 && isOpponentAt(row, column + index, color)) {
                recordCandidate(row, column, row, column + index, color, side);
              }
              break;
            }
          }
          ++index;
        }
      }
    }
  }



  /**
   * Perform the recorded capture of the last stone.
   */
  public final void captureLastStone() {
    // Uses captureX/captureY from the last successful threat check, and removeX/removeY set by
    // chooseMove just before it returns 27.
    removePiece(state.captureX, state.captureY, state.removeX, state.removeY);
  }



  /**
   * Perform the best recorded capture.
   */
  public final void makeBestCapture() {
    removePiece(state.fromX, state.fromY, state.bestX, state.bestY);
  }



  /**
   * Perform the recorded move that prepares a capture.
   */
  public final void makeStepToCapture() {
    // Moves from originX/originY, where the stone stands, to threatX/threatY, the step square;
    // recordCandidate case 3 writes both.
    placePiece(state.originX, state.originY, state.threatX, state.threatY);
  }



  /**
   * Perform the recorded plain move.
   */
  public final void makePlainMove() {
    placePiece(state.moveX, state.moveY, state.pickX, state.pickY);
  }



  /**
   * Search a path for the given stone, for computer moves.
   * 
   * @param originX The row of the stone to be moved.
   * @param originY The column of the stone to be moved.
   * @return Returns true if the computer has found a good path for the stone,
   *         return false otherwise.
   */
  private boolean searchPath(int originX, int originY) {
    state.moveY = originY;
    state.moveX = originX;
    boolean findPath = false;
    boolean triedUp = false;
    boolean triedDown = false;
    boolean triedLeft = false;
    boolean triedRight = false;
    byte color = valueAt(originX, originY);
    // Directions are drawn at random and each is tried once. The loop ends on the first free,
    // unthreatened square, or after all four fail. On success pickX/pickY hold the step from
    // moveX/moveY.
    while (!findPath) {
      int move = RandomUtil.randomInt(0, 4);
      switch (move) {
      case 0: // Up
        if (!triedUp) {
          triedUp = true;
          findPath = canMoveTo(originX - 1, originY, color);
          break;
        }
        break;
      case 1: // Down
        if (!triedDown) {
          triedDown = true;
          findPath = canMoveTo(originX + 1, originY, color);
          break;
        }
        break;
      case 2: // Left
        if (!triedLeft) {
          triedLeft = true;
          findPath = canMoveTo(originX, originY - 1, color);
          break;
        }
        break;
      case 3: // Right
        if (!triedRight) {
          triedRight = true;
          findPath = canMoveTo(originX, originY + 1, color);
          break;
        }
        break;
      }
      if (triedUp && triedDown && triedLeft && triedRight) {
        return findPath;
      }
    }
    return true;
  }



  /**
   * Looks at each stone's neighbors, looking for possible threats.
   * 
   * @param originX The row of current stone.
   * @param originY The column of current stone.
   * @param side Not used; the threat record is always updated.
   */
  private void markAround(int originX, int originY, int side) {
    // lastX/lastY must be set before spreading, because recordCandidate reads them as the origin
    // of the step.
    state.lastY = originY;
    state.lastX = originX;
    byte objectColor = valueAt(originX, originY);
    // side is ignored, and the threat record (3) is always the one written.
    spreadFrom(originX, originY - 1, objectColor, 3);
    spreadFrom(originX, originY + 1, objectColor, 3);
    spreadFrom(originX - 1, originY, objectColor, 3);
    spreadFrom(originX + 1, originY, objectColor, 3);
  }



  /**
   * Looks for an unoccupied neighbor for a given location, available to be
   * occupied by some stone.
   * 
   * @param row The row of the given location.
   * @param column The column of the given location.
   * @return True is the stone can be placed, and the position is saved as the
   *         pick position. Otherwise, false is returned.
   */
  private boolean canPlaceAt(int row, int column) {
    // Bounds are checked first, because the index row * 4 + column is only valid inside 8 rows by
    // 4 columns.
    if (row < 0 || row >= 8 || column < 0 || column >= 4) {
      return false;
    }
    if (isEmpty(row, column)) {
      state.pickY = column;
      state.pickX = row;
      return true;
    }
    return false;
  }



  /**
   * Looks for an unoccupied neighbor suitable for a given stone to be moved in
   * one move, indicated by the inputs.
   * 
   * @param row The row the stone.
   * @param column The column of the stone.
   * @param color The color of the stone.
   * @return True is the stone can be moved, and the position is saved as the
   *         pick position. Otherwise, false is returned.
   */
  private boolean canMoveTo(int row, int column, byte color) {
    if (row < 0 || row >= 8 || column < 0 || column >= 4) {
      return false;
    }
    if (isEmpty(row, column) && !isThreatened(row, column, color)) {
      state.pickY = column;
      state.pickX = row;
      return true;
    }
    return false;
  }



  /**
   * Looks for a possible move.
   * 
   * @param row The row.
   * @param column The column.
   * @param color The color of the stone to be moved.
   * @param side Which candidate record to update.
   */
  private void spreadFrom(int row, int column, byte color, int side) {
    if (row < 0 || row >= 8 || column < 0 || column >= 4) {
      return;
    }
    // Squares where the moving stone could be taken are skipped. On a free square, captures are
    // looked for as if the stone already stood there.
    if (isThreatened(row, column, color)) {
      return;
    }
    if (isEmpty(row, column)) {
      floodMark(row, column, color, side);
    }
  }



  /**
   * Choose the best move.
   * 
   * @param fromX The source's row.
   * @param fromY The source's column.
   * @param toX The destination's row.
   * @param toY The destination's column.
   * @param color The color of the stone to be moved.
   * @param side Which candidate record to update.
   */
  private void recordCandidate(int fromX, int fromY, int toX, int toY, byte color, int side) {
    switch (side) {
    case 1: { // Best capture
      int score = scoreMove(toX, toY, color);
      // Strict comparison keeps the first candidate among equal scores.
      if (score > state.bestGain) {
        state.bestGain = score;
        state.bestX = toX;
        state.bestY = toY;
        state.fromX = fromX;
        state.fromY = fromY;
      }
      break;
    }
    case 2: { // Best capture, recorded separately.
      int score = scoreMove(toX, toY, color);
      // Only the target is kept. chooseMove later treats it as the square of the stone under
      // attack.
      if (score > state.secondGain) {
        state.secondGain = score;
        state.secondX = toX;
        state.secondY = toY;
      }
      break;
    }
    case 3: { // Best capture after a move to a neighboring location.
      // Here fromX/fromY is the empty square the stone would step onto, and lastX/lastY, set by
      // markAround, is where it stands now. The capture target toX/toY itself is not kept.
      int lastX = state.lastX;
      int lastY = state.lastY;
      int score = scoreMove(toX, toY, color);
      if (score > state.threatGain) {
        state.threatGain = score;
        state.threatX = fromX;
        state.threatY = fromY;
        state.originX = lastX;
        state.originY = lastY;
      }
      break;
    }
    }
  }



  /**
   * Score a capture of the stone at the given location.
   * 
   * @param fromX target x.
   * @param fromY target y.
   * @param color color of the capturing stone.
   * @return score value for evaluation, or -1 if the capture is not possible.
   */
  private int scoreMove(int fromX, int fromY, byte color) {
    // The score is the target's weight, less the capturing stone's own weight if it could be taken
    // back on the target square. A result not above -1 is never recorded, because every record
    // starts at -1 and needs a larger score.
    int score;
    if (Math.abs(color) != 6) {
      if (!isPlayable(fromX, fromY)) {
        return -1;
      }
      if (!isOpponentAt(fromX, fromY, color)) {
        return -1;
      }
      if (!isCompatible(color, valueAt(fromX, fromY))) {
        return -1;
      }
      score = weightAt(fromX, fromY);
      if (isThreatened(fromX, fromY, color)) {
        score -= weights[Math.abs(color)];
      }
      return score;
    }

    // the cannon
    if (!isPlayable(fromX, fromY)) {
      return -1;
    }
    if (!isOpponentAt(fromX, fromY, color)) {
      return -1;
    }
    score = weightAt(fromX, fromY);
    if (isThreatened(fromX, fromY, color)) {
      score -= weights[Math.abs(color)];
    }
    return score;
  }



  /**
   * See if the first stone is allowed to capture the second one.
   * 
   * @param weight The rank of the first stone.
   * @param burden The rank of the second stone.
   * @return true if the first stone may capture the second stone, false
   *         otherwise.
   */
  private static boolean isCompatible(byte weight, byte burden) {
    // Rank 6 never captures by adjacency. Rank 1 takes anything except 7, and rank 7 takes only 1
    // and 7. Every other rank takes stones of equal or higher rank number: 3 may take 3 or 5 but
    // not 2.
    if (Math.abs(weight) == 6) {
      return false;
    }
    if (Math.abs(weight) == 1) {
      if (Math.abs(burden) != 7) {
        return true;
      }
    } else if (Math.abs(weight) == 7) {
      if (Math.abs(burden) == 1 || Math.abs(burden) == 7) {
        return true;
      }
    } else {
      if (Math.abs(weight) <= Math.abs(burden)) {
        return true;
      }
    }
    return false;
  }



  /**
   * Check to see if a given stone can possibly be captured in one move.
   * 
   * @param originX The row of the given stone.
   * @param originY The column of the given stone.
   * @param originColor The color of the given stone.
   */
  private boolean isThreatened(int originX, int originY, byte originColor) {
    // When a threat is found, captureX/captureY hold the attacker's square. Adjacent attackers are
    // checked left, right, up, down, and the first one found wins.
    try {
      // Check to see if any neighboring stone can capture the given stone.
      if (canMoveFrom(originX, originY - 1, originColor) || canMoveFrom(originX, originY + 1, originColor) ||
          canMoveFrom(originX - 1, originY, originColor) || canMoveFrom(originX + 1, originY, originColor)) {
        return true;
      }

      // Now the cannon, which captures by jumping.
      int originX1 = originX;
      int originY1 = originY;
      byte objectColor = originColor;
      boolean foundOne = false;
      // Search up
      if (originX1 >= 2) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index <= originX1) {
          if ((cell = pieceAt(originX1 - index, originY1)) != 0) {
            ++count;
            if (count == 2) {
              foundOne = canCaptureAt(originX1 - index, originY1, objectColor, cell);
              break;
            }
          }
          ++index;
        }
        if (foundOne) {
          return true;
        }
      }
      // Search down
      if (originX1 < 6) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index < (8 - originX1)) {
          if ((cell = pieceAt(originX1 + index, originY1)) != 0) {
            ++count;
            if (count == 2) {
              foundOne = canCaptureAt(originX1 + index, originY1, objectColor, cell);
              break;
            }
          }
          ++index;
        }
        if (foundOne) {
          return true;
        }
      }
      // Search left
      if (originY1 >= 2) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index <= originY1) {
          if ((cell = pieceAt(originX1, originY1 - index)) != 0) {
            ++count;
            if (count == 2) {
              foundOne = canCaptureAt(originX1, originY1 - index, objectColor, cell);
              break;
            }
          }
          ++index;
        }
        if (foundOne) {
          return true;
        }
      }
      // Search right
      if (originY1 < 2) {
        int count = 0;
        byte cell;
        int index = 1;
        while (index < (4 - originY1)) {
          if ((cell = pieceAt(originX1, originY1 + index)) != 0) {
            ++count;
            if (count == 2) {
              foundOne = canCaptureAt(originX1, originY1 + index, objectColor, cell);
              break;
            }
          }
          ++index;
        }
        if (foundOne) {
          return true;
        }
      }
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }



  /**
   * Check to see if the stone at the given location is a cannon of
   * the opposite color, able to capture a stone of the given color.
   * 
   * @param originX The row of the location.
   * @param originY The column of the location.
   * @param objectColor The color of the stone to be captured.
   * @param threatColor The stone found at the location.
   */
  private boolean canCaptureAt(int originX, int originY, byte objectColor, byte threatColor) {
    if (Math.abs(threatColor) == 6 && isOpponentAt(originX, originY, objectColor)) {
      state.captureY = originY;
      state.captureX = originX;
      return true;
    }
    return false;
  }



  /**
   * Checks to see if the stone at the given location can capture a stone of
   * the given color in one move.
   * 
   * @param originX The row of the location.
   * @param originY The column of the location.
   * @param objectColor The color of the stone to be captured.
   * @return True if the capture is possible, and the position is saved as the
   *         capture position. Otherwise, false is returned.
   */
  private boolean canMoveFrom(int originX, int originY, byte objectColor) {
    // If the given location is out of range or not occupied, we return false.
    if (!isPlayable(originX, originY)) {
      return false;
    }
    byte filthColor;
    if (isOpponentAt(originX, originY, objectColor)) {
      filthColor = valueAt(originX, originY);
      if (isCompatible(filthColor, objectColor)) {
        state.captureY = originY;
        state.captureX = originX;
        return true;
      }
    }
    return false;
  }



  /**
   * Look if the given location is revealed and owned by the side opposite to
   * the given color.
   * 
   * @param color The color of the given stone.
   * @param fromX The row of the location to look for.
   * @param fromY The column of the location to look for.
   * @return True if the location is revealed and the owner is the other side.
   */
  private boolean isOpponentAt(int fromX, int fromY, byte color) {
    int index = (fromX * 4) + fromY;
    byte item = state.cells[index];
    byte array = state.values[index];

    // A color of 0, or an empty cell with value 0, never counts as an opponent.
    return (item != 10) && ((color > 0 && array < 0) || (color < 0 && array > 0));
  }



  /**
   * Return the color of the stone in the given location.
   * 
   * @param fromX The row of the given location.
   * @param fromY The column of the given location.
   * @return The color of the given location.
   */
  private byte valueAt(int fromX, int fromY) {
    return state.values[(fromX * 4) + fromY];
  }



  /**
   * Return the visible content of the given location.
   * 
   * @param fromX The row of the given location.
   * @param fromY The column of the given location.
   * @return The visible content of the given location.
   */
  private byte pieceAt(int fromX, int fromY) {
    return state.cells[(fromX * 4) + fromY];
  }



  /**
   * Return true if the given location is empty, false otherwise.
   */
  private boolean isEmpty(int fromX, int fromY) {
    return state.cells[(fromX * 4) + fromY] == 0;
  }



  /**
   * Return true if the given location is in the game board and holds a
   * revealed stone, false otherwise.
   * 
   * @param fromX The row of the given location.
   * @param fromY The column of the given location.
   * @return True if the given location is in the game board and holds a
   *         revealed stone, false otherwise.
   */
  private boolean isPlayable(int fromX, int fromY) {
    // If the location is out of range, we return false.
    if (fromX < 0 || fromX >= 8 || fromY < 0 || fromY >= 4) {
      return false;
    }
    // Return false if the location is empty.
    if (isEmpty(fromX, fromY)) {
      return false;
    }
    // Return false if the location is still hidden.
    if (state.cells[(fromX * 4) + fromY] == 10) {
      return false;
    }
    return true;
  }



  /**
   * Return true if the two given sides are the same one.
   * 
   * @param side The side of one stone.
   * @param color A byte representing the color of another stone.
   * @return True if the two sides are the same, false otherwise.
   */
  private static boolean sameSide(int side, byte color) {
    // A 0 on either side never matches.
    return (side < 0 && color < 0) || (side > 0 && color > 0);
  }



  /**
   * The weight of the stone in the given location.
   * 
   * @param fromX The row of the stone.
   * @param fromY The column of the stone.
   * @return The weight of a stone in the given location.
   */
  private int weightAt(int fromX, int fromY) {
    byte value = state.values[(fromX * 4) + fromY];
    return (weights[Math.abs(value)]);
  }



  /**
   * Move one stone to another location.
   * 
   * @param fromX Origin's row.
   * @param fromY Origin's column.
   * @param destinationX Destination's row.
   * @param destinationY Destination's column.
   */
  public final void placePiece(int fromX, int fromY, int destinationX, int destinationY) {
    int count = 0;
    int index;
    Stone stone = null;
    state.moveCount++;
    byte value;
    index = (destinationX * 4) + destinationY;
    count = (fromX * 4) + fromY;
    value = valueAt(fromX, fromY);
    // The source value is written to both arrays at the destination, overwriting any stone there,
    // and the source is set to 0 (empty).
    state.cells[index] = value;
    state.values[index] = value;
    state.cells[count] = 0;
    state.values[count] = 0;

    // Only state.side's list is searched, so the stone at fromX/fromY must belong to the side to
    // move, or its record keeps the old position.
    for (int i = 0, j = state.side; i < tilesOf(j).size(); i++) {
      stone = (Stone) tilesOf(j).elementAt(i);
      if (fromX == stone.row && fromY == stone.column) {
        stone.row = destinationX;
        stone.column = destinationY;

        state.lastStone = stone;
        // From here count holds the stone's order, not the source index. Orders are distinct
        // because placeTile stamps each stone with the unplaced count before decrementing it.
        count = stone.order;
        if (stone.color > 0) {
          if (state.lastPositive != null) {
            // The run grows only when the same stone moves again. For example, starting from a run
            // of 0, one stone moved five times in a row leaves the run at 4, which is past the
            // limit of 3 that chooseMove checks through getCounter.
            if (state.lastPositive.order == count) {
              ++state.positiveRun;
            } else {
              state.positiveRun = 0;
            }
          }
          state.lastPositive = stone;
        } else {
          if (state.lastNegative != null) {
            if (state.lastNegative.order == count) {
              ++state.negativeRun;
            } else {
              state.negativeRun = 0;
            }
          }
          state.lastNegative = stone;
        }
        break;
      }
    }
  }



  /**
   * Capture a stone: move the capturing stone onto it and remove it from the
   * other side's stones.
   * 
   * @param afterX Capturing stone's row.
   * @param afterY Capturing stone's column.
   * @param deadX Captured stone's row.
   * @param deadY Captured stone's column.
   */
  public final void removePiece(int afterX, int afterY, int deadX, int deadY) {
    placePiece(afterX, afterY, deadX, deadY);
    Stone stone;
    int index;
    // Only the opponent's list is searched. After placePiece both stones sit at deadX/deadY, and
    // the capturing stone belongs to state.side.
    int count = -state.side;
    // A capture resets the counter that isMoveLimitReached tests. placePiece above has just
    // incremented it, so this reset must come after that call.
    state.moveCount = 0;

    for (int i = 0; i < tilesOf(count).size(); i++) {
      stone = (Stone) tilesOf(count).elementAt(i);
      if (deadX == stone.row && deadY == stone.column) {
        if ((index = stone.color) > 0) {
          ++state.positiveCaptured[index];
        } else {
          ++state.negativeCaptured[Math.abs(index)];
        }
        state.captureToShow = true;
        tilesOf(count).removeElementAt(i);
        break;
      }
    }
  }



  /**
   * Get the number of consecutive moves made with the same stone by the given
   * side. This counter is reset to 0 when that side reveals a stone.
   * 
   * @param i 1 for the positive side, otherwise the negative side.
   * @return The number of consecutive moves made with the same stone.
   */
  private int getCounter(int i) {
    return (i == 1) ? state.positiveRun : state.negativeRun;
  }
}
