// Maven puts no AAR on a class path: this unpacks each AAR dependency, points its artifact at the
// AAR's classes.jar, and links src/main/res with the AARs' res/ through Debian's aapt into the
// R classes and the resource APK that Robolectric reads (test_config.properties).
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def resDirs = [new File(base, 'src/main/res')]
def packages = ['com.solrivio.data_remote']
def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
project.artifacts.findAll { it.type == 'aar' }.each { aar ->
    def dir = new File(target, "aar/${aar.artifactId}-${aar.version}")
    if (!dir.exists()) {
        new ZipFile(aar.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory && (it.name in ['classes.jar', 'AndroidManifest.xml'] || it.name.startsWith('res/')) }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.bytes = zip.getInputStream(e).bytes
                // Debian's aapt (v1) reads neither <id name=".."/> nor a format on android: attrs
                if (e.name ==~ /res\/values[^\/]*\/.*\.xml/) {
                    f.text = f.text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                                   .replaceAll(/(<attr )format="[^"]*" (name="android:)/, '$1$2')
                } else if (e.name.endsWith('.xml')) {
                    // nor an @id/ that the same file declares further down
                    f.text = f.text.replace('"@id/', '"@+id/')
                }
            }
        }
    }
    aar.file = new File(dir, 'classes.jar')
    aar.artifactHandler = onClassPath
    def res = new File(dir, 'res')
    if (res.list()) {
        resDirs << res
        packages << ((new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1])
    }
}

def manifest = new File(base, 'src/main/AndroidManifest.xml')
if (!manifest.exists()) return
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-A', new File(base, 'src/main/assets').path, '-J', gen.path, '-F', apk.path,
           '--extra-packages', packages.unique().join(':')]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_merged_assets=${new File(base, 'src/main/assets').path}
android_resource_apk=${apk.path}
android_custom_package=com.solrivio.android
"""
