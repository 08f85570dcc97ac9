/*
 * Pairs an account and a method name with a JSON payload and a timestamp in a mutable bean, and
 * prints every field in toString.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Sync {

	private long id;
	private long account;
	private String method;
	/**
	 * The payload is kept as raw text and never parsed here, so malformed JSON only fails in
	 * whatever code reads it later.
	 */
	private String json;
	private long timestamp;
	
	public Sync(){
		
	}
	
	public Sync(long id, long account, String method, String json, long timestamp){
		this.id = id;
		this.account = account;
		this.method = method;
		this.json = json;
		this.timestamp = timestamp;
	}

	public long getAccount() {
		return account;
	}

	public long getId() {
		return id;
	}

	public String getJson() {
		return json;
	}

	public String getMethod() {
		return method;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "Sync [id=" + id + ", account=" + account + ", method="
				+ method + ", json=" + json + ", timestamp=" + timestamp + "]";
	}
	
	
	
}
