/*
 * Paints the game name on a white screen with one row per mission below it, each row showing the
 * mission's name and its info, scrolled by the up and down keys. The game canvas also sends
 * restart and exit commands to the MIDlet, and startup() asks the MIDlet to set up the display.
 */
import javax.microedition.lcdui.*;

public class AlpsFarmCanvas extends Canvas implements CDomission, CommandListener {

	private AlpsFarm midlet;
	/** Index of the first mission row shown. */
	private int top;
	Command restartCommand=new Command("重新开始", Command.SCREEN, 1);
	Command exitCommand=new Command("退出", Command.EXIT, 1);

	/** The startup canvas, whose startup() hands over to the game; startApp passes state 0, which it does not keep. */
	public AlpsFarmCanvas(AlpsFarm midlet, int state) {
		this.midlet=midlet;
	}

	/** The game canvas. */
	public AlpsFarmCanvas(AlpsFarm midlet) {
		this.midlet=midlet;
		addCommand(restartCommand);
		addCommand(exitCommand);
		setCommandListener(this);
	}

	public void startup() {
		midlet.initDisplay();
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		int h=Font.getDefaultFont().getHeight();
		g.drawString(DO_GAME_NAME, 0, 0, Graphics.TOP|Graphics.LEFT);
		// Rows begin one font height down, below the title, and stop at the last mission or before
		// a row would pass the bottom edge; with h=10 on a 45-pixel screen, rows land at y=10, 20
		// and 30.
		for (int i=top, y=h; i<DO_MISSION_NUM && y+h<=getHeight(); i++, y+=h)
		{
			g.drawString(DO_MISSION_NAME[i], 0, y, Graphics.TOP|Graphics.LEFT);
			// The info column starts at half the screen width.
			g.drawString(DO_MISSION_INFO[i], getWidth()/2, y, Graphics.TOP|Graphics.LEFT);
		}
	}

	protected void keyPressed(int keyCode) {
		int action=getGameAction(keyCode);
		// Keeps top within 0 to DO_MISSION_NUM-1, so scrolling can leave only the last mission
		// showing.
		if (action==UP && top>0)
			top--;
		else if (action==DOWN && top<DO_MISSION_NUM-1)
			top++;
		repaint();
	}

	public void commandAction(Command c, Displayable d) {
		if (c==restartCommand)
			midlet.restart();
		else if (c==exitCommand)
			midlet.destroyApp(true);
	}
}
