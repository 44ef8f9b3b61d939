// Stand-in for LWJGL's GL20 (the OpenGL binding), not LWJGL's code. Programs and shaders are
// only numbered, nothing is compiled; it keeps the program in use and the int uniform values
// sent, which glGetUniform reads back.
package org.lwjgl.opengl;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

public final class GL20
{
	public static final int GL_FRAGMENT_SHADER = 35632;
	public static final int GL_VERTEX_SHADER = 35633;
	public static final int GL_CURRENT_PROGRAM = 35725;

	private static int nextName = 1;
	static int currentProgram;
	/** uniform location -> program; locations are unique over all programs */
	private static final Map<Integer, Integer> uniformPrograms = new HashMap<Integer, Integer>();
	private static final Map<String, Integer> uniformLocations = new HashMap<String, Integer>();
	private static final Map<Integer, Integer> uniformValues = new HashMap<Integer, Integer>();

	private GL20()
	{
	}

	public static int glCreateProgram()
	{
		return nextName++;
	}

	public static int glCreateShader(int type)
	{
		return nextName++;
	}

	public static void glShaderSource(int shader, CharSequence source)
	{
	}

	public static void glCompileShader(int shader)
	{
	}

	public static void glAttachShader(int program, int shader)
	{
	}

	public static void glLinkProgram(int program)
	{
	}

	public static void glDeleteShader(int shader)
	{
	}

	public static void glDeleteProgram(int program)
	{
		// GL keeps a deleted current program in use; this stub unbinds it.
		if (currentProgram == program)
			currentProgram = 0;
	}

	public static void glUseProgram(int program)
	{
		currentProgram = program;
	}

	public static int glGetUniformLocation(int program, CharSequence name)
	{
		String key = program + ":" + name;
		Integer location = uniformLocations.get(key);
		if (location == null)
		{
			// Every name gets a location; GL gives inactive ones -1.
			uniformLocations.put(key, location = nextName++);
			uniformPrograms.put(location, program);
		}
		return location;
	}

	/** Sets a uniform of the program in use; -1, or a location of another program, is ignored. */
	public static void glUniform1i(int location, int value)
	{
		Integer program = uniformPrograms.get(location);
		if (program != null && program == currentProgram)
			uniformValues.put(location, value);
	}

	public static void glGetUniform(int program, int location, IntBuffer params)
	{
		Integer value = uniformValues.get(location);
		params.put(params.position(), value == null ? 0 : value);
	}
}
