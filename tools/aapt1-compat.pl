#!/usr/bin/perl
# Rewrites one AAR res/ dir (in place) so that Debian's aapt v1 with API 29 framework-res accepts it.
# usage: aapt1-compat.pl <res-dir> <file with known android attr names, one a line>
use strict; use warnings; use File::Find;
my ($res, $known_file) = @ARGV; die "usage\n" unless $res && $known_file;
my %known; open my $k, '<', $known_file or die "$known_file: $!"; while (<$k>) { chomp; $known{$_} = 1 } close $k;
# 1. resources for API > 29 cannot link against API 29 framework-res: drop -v30.. folders
opendir my $dh, $res or die; for my $q (readdir $dh) {
  if ($q =~ /-v(\d+)(?:-|$)/ && $1 >= 30) { system('rm', '-rf', "$res/$q") == 0 or die }
} closedir $dh;
my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
sub slurp { local $/; open my $fh, '<', $_[0] or die "$_[0]: $!"; my $x = <$fh>; close $fh; $x }
sub spew { open my $fh, '>', $_[0] or die "$_[0]: $!"; print $fh $_[1]; close $fh }
# 2. <macro> (aapt2 only): collect and inline
my %m;
for my $f (grep { m{/values[^/]*/} } @files) {
  my $x = slurp($f); next unless $x =~ /<macro\b/;
  while ($x =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 }
  $x =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs; spew($f, $x);
}
for (1..5) { for my $n (keys %m) { $m{$n} =~ s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge } }
my $unknown = sub { my $a = shift; !$known{$a} };
for my $f (@files) {
  my $x = slurp($f); my $o = $x;
  $x =~ s{\@macro/([\w.]+)}{$m{$1} // die "unknown macro $1 in $f\n"}ge;
  if ($f =~ m{/values[^/]*/}) {
    # 3. <id name=".."/> shorthand -> <item type="id">
    $x =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $x =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    # 4. a format on an android: attr inside a styleable counts as a redefinition for aapt v1
    $x =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    $x =~ s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    # 5. percentage dimens
    $x =~ s{<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    # 6. framework attrs newer than API 29 (android:lStar, ...): drop uses in styleables and styles
    $x =~ s{<attr name="android:(\w+)"\s*/>}{$unknown->($1) ? '' : $&}ge;
    $x =~ s{[ \t]*<item name="android:(\w+)"[^>]*>[^<]*</item>[ \t]*\n?}{$unknown->($1) ? '' : $&}ge;
  } else {
    # 7. aapt v1 wants ids declared before use
    $x =~ s{="\@id/}{="\@+id/}g;
    $x =~ s{\s+android:(\w+)="[^"]*"}{$unknown->($1) ? '' : $&}ge;
  }
  spew($f, $x) if $x ne $o;
}
