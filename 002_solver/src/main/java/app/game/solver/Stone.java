/*
 * Records one revealed stone's signed value, its board position, and the order number loadGame
 * assigns.
 */
package app.game.solver;

public final class Stone {
    
	public byte color;
	
	public int row;
	public int column;
	public int order;
    
	
	public Stone(byte color, int row, int column, int order) {
		
		this.color = color;
		this.row = row;
		this.column = column;
		this.order = order;
				
	}
		
	
}
