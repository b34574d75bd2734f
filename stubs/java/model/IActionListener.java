// Stand-in for the game client's menu listener: told which command a player chose.
package model;

public interface IActionListener {

	void perform(int idAction, Object p);
}
