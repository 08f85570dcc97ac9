/*
 * Holds one pack group's row of quantity figures as a plain mutable bean, with a getter and a
 * setter for each field and no other logic. The eighteen figures form two blocks, mtd and ytd.
 * Each block has sales, total and indirect measures, and each measure is split into this, last and
 * change values. Every figure is a String, so the class does no parsing or arithmetic: callers
 * read and write the text exactly as it was supplied.
 */
package za.co.draratia.app.abidirect.beans.db;

public class SalesVolume {

	/**
	 * Unlike the long ids of the neighbouring beans, this id is an int, and it stays 0 until setId
	 * is called.
	 */
	private int id;
	/**
	 * No getter substitutes a default, so a pack group that was never set reads back as null.
	 */
	private String packGroup;
	private String mtdSalesQtyThis;
	private String mtdSalesQtyLast;
	/**
	 * The change value is stored on its own and never derived from the this and last fields.
	 * Setting mtdSalesQtyThis to "120" and mtdSalesQtyLast to "100" leaves this field null until
	 * the caller sets it as well.
	 */
	private String mtdSalesQtyChange;
	private String mtdTotalQtyThis;
	private String mtdTotalQtyLast;
	private String mtdTotalQtyChange;
	private String mtdIndirectQtyThis;
	private String mtdIndirectQtyLast;
	private String mtdIndirectQtyChange;
	/**
	 * The ytd block mirrors the mtd block field for field. Each name differs only in its prefix,
	 * so code that maps one block can handle the other by swapping the prefix.
	 */
	private String ytdSalesQtyThis;
	private String ytdSalesQtyLast;
	private String ytdSalesQtyChange;
	private String ytdTotalQtyThis;
	private String ytdTotalQtyLast;
	private String ytdTotalQtyChange;
	private String ytdIndirectQtyThis;
	private String ytdIndirectQtyLast;
	private String ytdIndirectQtyChange;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Accessors are ordered alphabetically rather than in field order. Each returns the stored
	 * reference with no conversion, and a field that was never set returns null.
	 */
	public String getMtdIndirectQtyChange() {
		return mtdIndirectQtyChange;
	}

	public String getMtdIndirectQtyLast() {
		return mtdIndirectQtyLast;
	}

	public String getMtdIndirectQtyThis() {
		return mtdIndirectQtyThis;
	}

	public String getMtdSalesQtyChange() {
		return mtdSalesQtyChange;
	}

	public String getMtdSalesQtyLast() {
		return mtdSalesQtyLast;
	}

	public String getMtdSalesQtyThis() {
		return mtdSalesQtyThis;
	}

	public String getMtdTotalQtyChange() {
		return mtdTotalQtyChange;
	}

	public String getMtdTotalQtyLast() {
		return mtdTotalQtyLast;
	}

	public String getMtdTotalQtyThis() {
		return mtdTotalQtyThis;
	}

	public String getPackGroup() {
		return packGroup;
	}

	public String getYtdIndirectQtyChange() {
		return ytdIndirectQtyChange;
	}

	public String getYtdIndirectQtyLast() {
		return ytdIndirectQtyLast;
	}

	public String getYtdIndirectQtyThis() {
		return ytdIndirectQtyThis;
	}

	public String getYtdSalesQtyChange() {
		return ytdSalesQtyChange;
	}

	public String getYtdSalesQtyLast() {
		return ytdSalesQtyLast;
	}

	public String getYtdSalesQtyThis() {
		return ytdSalesQtyThis;
	}

	public String getYtdTotalQtyChange() {
		return ytdTotalQtyChange;
	}

	public String getYtdTotalQtyLast() {
		return ytdTotalQtyLast;
	}

	public String getYtdTotalQtyThis() {
		return ytdTotalQtyThis;
	}

	/**
	 * Setters accept any String, including null or empty, with no validation, and the last call
	 * for a field wins.
	 */
	public void setMtdIndirectQtyChange(String mtdIndirectQtyChange) {
		this.mtdIndirectQtyChange = mtdIndirectQtyChange;
	}

	public void setMtdIndirectQtyLast(String mtdIndirectQtyLast) {
		this.mtdIndirectQtyLast = mtdIndirectQtyLast;
	}

	public void setMtdIndirectQtyThis(String mtdIndirectQtyThis) {
		this.mtdIndirectQtyThis = mtdIndirectQtyThis;
	}

	public void setMtdSalesQtyChange(String mtdSalesQtyChange) {
		this.mtdSalesQtyChange = mtdSalesQtyChange;
	}

	public void setMtdSalesQtyLast(String mtdSalesQtyLast) {
		this.mtdSalesQtyLast = mtdSalesQtyLast;
	}

	public void setMtdSalesQtyThis(String mtdSalesQtyThis) {
		this.mtdSalesQtyThis = mtdSalesQtyThis;
	}

	public void setMtdTotalQtyChange(String mtdTotalQtyChange) {
		this.mtdTotalQtyChange = mtdTotalQtyChange;
	}

	public void setMtdTotalQtyLast(String mtdTotalQtyLast) {
		this.mtdTotalQtyLast = mtdTotalQtyLast;
	}

	public void setMtdTotalQtyThis(String mtdTotalQtyThis) {
		this.mtdTotalQtyThis = mtdTotalQtyThis;
	}

	public void setPackGroup(String packGroup) {
		this.packGroup = packGroup;
	}

	public void setYtdIndirectQtyChange(String ytdIndirectQtyChange) {
		this.ytdIndirectQtyChange = ytdIndirectQtyChange;
	}

	public void setYtdIndirectQtyLast(String ytdIndirectQtyLast) {
		this.ytdIndirectQtyLast = ytdIndirectQtyLast;
	}

	public void setYtdIndirectQtyThis(String ytdIndirectQtyThis) {
		this.ytdIndirectQtyThis = ytdIndirectQtyThis;
	}

	public void setYtdSalesQtyChange(String ytdSalesQtyChange) {
		this.ytdSalesQtyChange = ytdSalesQtyChange;
	}

	public void setYtdSalesQtyLast(String ytdSalesQtyLast) {
		this.ytdSalesQtyLast = ytdSalesQtyLast;
	}

	public void setYtdSalesQtyThis(String ytdSalesQtyThis) {
		this.ytdSalesQtyThis = ytdSalesQtyThis;
	}

	public void setYtdTotalQtyChange(String ytdTotalQtyChange) {
		this.ytdTotalQtyChange = ytdTotalQtyChange;
	}

	public void setYtdTotalQtyLast(String ytdTotalQtyLast) {
		this.ytdTotalQtyLast = ytdTotalQtyLast;
	}

	public void setYtdTotalQtyThis(String ytdTotalQtyThis) {
		this.ytdTotalQtyThis = ytdTotalQtyThis;
	}



}
