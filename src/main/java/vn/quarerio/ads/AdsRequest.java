package vn.quarerio.ads;

import java.util.HashMap;
import java.util.Map;

public class AdsRequest {

	// Gender as it may be set on an Ads request.
	private Gender gender = Gender.OTHER;

	// Age as it may be set on an Ads request.
	private Integer age = 0;

	Map extParams = new HashMap();


	public Integer getAge() {
		return age;
	}

	public Map getExtParams() {
		return extParams;
	}

	public Gender getGender() {
		return gender;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public void setExtParams(String key, String val) {
		extParams.put(key,val);
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

}
