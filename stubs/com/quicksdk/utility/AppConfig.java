/* Stand-in for the host SDK's settings: reads channel.properties; a system property of the same name overrides a value. */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AppConfig {
	private static AppConfig instance;
	private final Properties settings = new Properties();

	private AppConfig() {
		try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("channel.properties")) {
			if (in != null)
				settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("channel.properties unreadable", e);
		}
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null)
			instance = new AppConfig();
		return instance;
	}

	/** Null for a key the settings lack. */
	public String getConfigValue(String key) {
		return System.getProperty(key, settings.getProperty(key));
	}

	public String getChannelType() {
		return getConfigValue("channelType");
	}

	public String getProductCode() {
		return getConfigValue("productCode");
	}
}
