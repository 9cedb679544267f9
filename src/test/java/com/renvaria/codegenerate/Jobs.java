package com.renvaria.codegenerate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Runs a job's start with standard out captured, and reads what it wrote. The jobs need the
 * stubs' MariaDB (bash stubs/mariadb.sh).
 */
public class Jobs {

	public interface Start {
		void run() throws Exception;
	}

	/** What a job prints after a table without columns, and after one without a primary key. */
	public static final String NO_COLUMNS = " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1";
	public static final String NO_KEY = " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d";

	/** Output folders of the shipped config.properties, below the working folder. */
	public static final String OUT = "target/generated/";

	public static String run(Start start) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			start.run();
		} finally {
			System.setOut(console);
		}
		String text = out.toString(StandardCharsets.UTF_8);
		console.print(text);
		return text;
	}

	public static String read(String path) throws IOException {
		return Files.readString(Paths.get(path));
	}

	public static boolean exists(String path) {
		return Files.exists(Paths.get(path));
	}

	public static void delete(String path) throws IOException {
		Path root = Paths.get(path);
		if (Files.exists(root)) {
			try (Stream<Path> paths = Files.walk(root)) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}
}
