/*
 * Pulls resultStatus out of an Alipay result string: resultStatus={9000};memo={};result={} gives
 * 9000. The value stays null until parse runs, and also when no part has that prefix.
 */
package com.ak.pay;

public class PayResult {
	
	private final String rawResult;
	
	private String resultStatus;
	
	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}
	
	public void parse() {
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={")) {
				resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
			}
		}
	}
	
	public String getResultStatus() {
		return resultStatus;
	}
}
