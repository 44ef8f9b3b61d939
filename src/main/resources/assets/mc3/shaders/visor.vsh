// The visor program's vertex stage, plain: it hands the fixed pipeline's inputs on.
#version 120
varying vec4 color;

void main()
{
	gl_Position = ftransform();
	gl_TexCoord[0] = gl_TextureMatrix[0] * gl_MultiTexCoord0;
	color = gl_Color;
}
