/*
 * Pairs a tag number and its description with an account id in a mutable bean.
 */
package za.co.draratia.app.abidirect.beans.db;

public class TagNumber {
	private long id;
	/**
	 * Field and accessor names use underscores while the constructor parameters use camel case.
	 * The constructor maps tagNumber to tag_number and tagDescription to tag_description, so
	 * callers of the accessors must use the underscored names.
	 */
	private String tag_number;
	private long account;
	private String tag_description;

	public TagNumber(){}
	
	public TagNumber(long id, String tagNumber, long account, String tagDescription){
		this.id = id;
		this.tag_number = tagNumber;
		this.account = account;
		this.tag_description = tagDescription;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTag_number() {
		return tag_number;
	}

	public void setTag_number(String tag_number) {
		this.tag_number = tag_number;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getTag_description() {
		return tag_description;
	}

	public void setTag_description(String tag_description) {
		this.tag_description = tag_description;
	}
	
	
	
}
