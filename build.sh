# Builds target/app.apk under R.java's ids, then checks that each id names its resource there.
set -e
mvn -q -B compile
awk '/class [a-z]+ /{t=$5} /0x7f/{sub(";","");print "com.ralnerex.science11350:" t "/" $4 " = " $6}' src/main/java/com/ralnerex/science11350/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk --stable-ids target/ids target/res.zip
aapt2 dump resources target/app.apk > target/dump
p=0 f=0
while read n _ i; do
  if grep -q "resource $i ${n#*:}\$" target/dump; then p=$((p+1)); else f=$((f+1)); echo "missing: $n"; fi
done < target/ids
echo "$p passed, $f failed"
[ $f = 0 ]
