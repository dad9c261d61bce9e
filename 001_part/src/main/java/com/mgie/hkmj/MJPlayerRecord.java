package com.mgie.hkmj;

/**
 * The player's totals, stored as "rounds|wins|draws|losses". A record that is empty or short
 * leaves the totals it lacks at zero.
 */
public class MJPlayerRecord {
	public int totalRound;
	public int totalWin;
	public int totalDraw;
	public int totalLost;

	public String exportRecord() {
		return new StringBuffer().append(totalRound).append("|").append(totalWin).append("|")
				.append(totalDraw).append("|").append(totalLost).toString();
	}

	public void importRecord(String record) {
		int[] totals = new int[4];
		int start = 0;
		for (int i = 0; i < totals.length && start < record.length(); i++) {
			int end = record.indexOf('|', start);
			if (end < 0) {
				end = record.length();
			}
			totals[i] = Integer.parseInt(record.substring(start, end));
			start = end + 1;
		}
		totalRound = totals[0];
		totalWin = totals[1];
		totalDraw = totals[2];
		totalLost = totals[3];
	}
}
