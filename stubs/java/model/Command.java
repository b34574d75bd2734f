// Stand-in for the game client's menu entry.
package model;

public class Command {

	public String caption;
	public IActionListener actionListener;
	public int idAction;
	public Object p;

	public Command(String caption, IActionListener actionListener, int idAction, Object p) {
		this.caption = caption;
		this.actionListener = actionListener;
		this.idAction = idAction;
		this.p = p;
	}

	public void performAction() {
		actionListener.perform(idAction, p);
	}
}
