set -e
cd target
S=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
done
mkdir -p gen
# The app's res comes first (first -S wins). androidx.core is left out of --extra-packages:
# its R.java is the given src/main/java/androidx/core/R.java.
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -J gen -F app.apk \
  --extra-packages androidx.appcompat:androidx.coordinatorlayout:androidx.recyclerview:com.airbnb.lottie
