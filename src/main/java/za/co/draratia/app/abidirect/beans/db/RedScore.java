/*
 * Holds one score row: a description, a score kept as text, and up to three action texts, under a
 * numeric id.
 */
package za.co.draratia.app.abidirect.beans.db;

public class RedScore {
	private long id;
	private String redIndDescription;
	/**
	 * score is a String, so comparing or sorting on it is textual unless the caller parses it;
	 * "10" sorts before "9".
	 */
	private String score;
	/**
	 * The three actions are fixed separate fields, not a list; any left unset are null.
	 */
	private String action1;
	private String action2;
	private String action3;

	public RedScore() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getRedIndDescription() {
		return redIndDescription;
	}

	public void setRedIndDescription(String redIndDescription) {
		this.redIndDescription = redIndDescription;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getAction1() {
		return action1;
	}

	public void setAction1(String action1) {
		this.action1 = action1;
	}

	public String getAction2() {
		return action2;
	}

	public void setAction2(String action2) {
		this.action2 = action2;
	}

	public String getAction3() {
		return action3;
	}

	public void setAction3(String action3) {
		this.action3 = action3;
	}
}
