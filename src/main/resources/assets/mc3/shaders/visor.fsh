// The visor program's fragment stage, plain: the colour, textured while GL_TEXTURE_2D is on (the
// tex uniform GLBypass sends); the other uniforms are left unused.
#version 120
uniform int tex;
uniform sampler2D image;
varying vec4 color;

void main()
{
	gl_FragColor = tex == 1 ? color * texture2D(image, gl_TexCoord[0].st) : color;
}
